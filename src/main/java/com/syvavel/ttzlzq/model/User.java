/*
 * Holds one player's profile, counters and opponent-simulation values as public fields with
 * matching getters and setters. The level field drives every derived value: getBigLevel and
 * getSmallLevel split it into its tens and units digits, levelToStr and smallLevelStr turn those
 * into a tier name plus a star count, and dealRobotAI uses the tier and the raw level to roll a
 * random answerTime and compute a rightRate. answerTime and rightRate are transient, so Java
 * serialization skips them, and they stay zero until dealRobotAI or their setters write them. Two
 * constructors exist: a no-argument one that leaves every field at its default, and a positional
 * one that fills most fields.
 */
package com.syvavel.ttzlzq.model;

import com.privetra.microtalk.utils.LogUtils;
import com.syvavel.ttzlzq.utils.MathUtils;

import java.util.Date;

public class User {

    /**
     * Numeric id, separate from the string user_id; getId and setId read and write this long, not
     * user_id.
     */
    public long id;
    public String user_id;
    public String user_name;
    public String head_img;
    public String locale;
    public String create_time;
    public String last_login_time;
    /**
     * Packs tier and stars into one int: the tens digit is the tier and the units digit the star
     * count, so 23 means tier 2 with 3 stars. levelToStr and dealRobotAI only handle tiers 0 to 5,
     * that is, level 0 to 59.
     */
    public int level;
    public int follow_total;
    public int be_follow_total;
    public int exp;
    public String back_wall;     //个人主页背景图片地址
    public int isFollowed;  //是否关注此人
    public int new_msg_num;//未读消息数量
    public int sex;					//性别
    public int show_id;
    public String tips;        //个性签名
    public int energy;//当前的体力
    public String next_resume_time;//下次体力回复的时间


    public int battle_win_times;   //主动发起挑战获胜次数
    public int battle_lose_times;  //被挑战失败次数
    public String phone;
    public String reg_ip;
    public int loginType;
    public String openId;
    public String code;
    public String birthday;
    public String qq_access_token;
    public String qq_openid;
    public String inviteCode;
    public String beInviteCode;
    public int continueSign;//连续签到的天数，用于做成任务的条件
    public int totalSign;//总的签到天数
    public int inviteTotal;//被多少人邀请
    public int isSignIn;//该用户是否签到了
    public int isActive;//用于做日活跃的判定
    public int total_amount;//用于全服排名的榜单
    public int balance;//用户的余额
    public int continueAnswerTaskTimes;//用户点击开始答题的总时长，用于做任务链的判定
    public int isVip;//是否是Vip用户
    public int is_robot;//是否是机器人
    /**
     * Filled by the last parameter of the long constructor, but toString leaves it out.
     */
    public int answer_total;
    /**
     * The long constructor does not take this value and toString does not print it, so it keeps
     * its default of 0 unless it is set directly or through setMax_energy.
     */
    public int max_energy;

    public int getAnswer_total() {
        return answer_total;
    }

    public void setAnswer_total(int answer_total) {
        this.answer_total = answer_total;
    }

    public int getMax_energy() {
        return max_energy;
    }

    public void setMax_energy(int max_energy) {
        this.max_energy = max_energy;
    }

    /**
     * Not taken by the long constructor and not printed by toString, like dev_token below.
     */
    public int dts;
    public String dev_token;

    public int getDts() {
        return dts;
    }

    public String getDev_token() {
        return dev_token;
    }

    public void setDev_token(String dev_token) {
        this.dev_token = dev_token;
    }

    public void setDts(int dts) {

        this.dts = dts;
    }


    /**
     * Copies each argument into the field of the same name, in the order shown. Many neighbouring
     * parameters are plain ints or Strings, so two swapped arguments still compile and silently
     * land in the wrong fields. openId, code, qq_access_token, qq_openid, max_energy, dts,
     * dev_token, last_reward, next_gold_time, answerTime and rightRate are not parameters here and
     * keep their defaults, 0 or null, until set separately.
     */
    public User(long id, String user_id, String user_name, String head_img,
                String locale, String create_time, String last_login_time, int level, int follow_total,
                int be_follow_total, int exp, String back_wall, int isFollowed, int new_msg_num, int sex, int show_id, String tips,
                int energy, String next_resume_time, int battle_win_times, int battle_lose_times,
                String phone, String reg_ip, int loginType, String birthday, String inviteCode,
                String beInviteCode, int continueSign, int totalSign, int inviteTotal, int isSignIn, int isActive, int total_amount, int balance, int continueAnswerTaskTimes, int isVip, int is_robot, int answer_total) {
        this.id = id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.head_img = head_img;
        this.locale = locale;
        this.create_time = create_time;
        this.last_login_time = last_login_time;
        this.level = level;
        this.follow_total = follow_total;
        this.be_follow_total = be_follow_total;
        this.exp = exp;
        this.back_wall = back_wall;
        this.isFollowed = isFollowed;
        this.new_msg_num = new_msg_num;
        this.sex = sex;
        this.show_id = show_id;
        this.tips = tips;
        this.energy = energy;
        this.next_resume_time = next_resume_time;
        this.battle_win_times = battle_win_times;
        this.battle_lose_times = battle_lose_times;
        this.phone = phone;
        this.reg_ip = reg_ip;
        this.loginType = loginType;
        this.birthday = birthday;
        this.inviteCode = inviteCode;
        this.beInviteCode = beInviteCode;
        this.continueSign = continueSign;
        this.totalSign = totalSign;
        this.inviteTotal = inviteTotal;
        this.isSignIn = isSignIn;
        this.isActive = isActive;
        this.total_amount = total_amount;
        this.balance = balance;
        this.continueAnswerTaskTimes = continueAnswerTaskTimes;
        this.isVip = isVip;
        this.is_robot = is_robot;
        this.answer_total = answer_total;
    }

    /**
     * Kept as a String, not a number, and neither the long constructor nor toString touches it.
     */
    public String last_reward;

    public String getLast_reward() {
        return last_reward;
    }

    public void setLast_reward(String last_reward) {
        this.last_reward = last_reward;
    }

    /**
     * Leaves every field at its Java default, 0 for numbers and null for strings and dates, so
     * callers must set what they need, for example level before calling levelToStr or dealRobotAI.
     */
    public User() {

    }

    public int getContinueAnswerTaskTimes() {
        return continueAnswerTaskTimes;
    }

    public void setContinueAnswerTaskTimes(int continueAnswerTaskTimes) {
        this.continueAnswerTaskTimes = continueAnswerTaskTimes;
    }

    public int getIs_robot() {
        return is_robot;
    }

    public void setIs_robot(int is_robot) {
        this.is_robot = is_robot;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getInviteTotal() {
        return inviteTotal;
    }

    public void setInviteTotal(int inviteTotal) {
        this.inviteTotal = inviteTotal;
    }

    public int getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(int isSignIn) {
        this.isSignIn = isSignIn;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public String getNext_resume_time() {
        return next_resume_time;
    }

    public void setNext_resume_time(String next_resume_time) {
        this.next_resume_time = next_resume_time;
    }

    /**
     * Written by dealRobotAI or setAnswerTime; being transient, it is skipped by Java
     * serialization, and the same holds for rightRate on the next line.
     */
    public transient int answerTime;//回答时长
    public transient int rightRate;//回答正确率
    /**
     * Unlike create_time and next_resume_time, which are Strings, this time is a java.util.Date,
     * and the getter returns the stored instance itself.
     */
    public Date next_gold_time;//下次领取金币的时间

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public int getRightRate() {
        return rightRate;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public Date getNext_gold_time() {
        return next_gold_time;
    }

    public void setNext_gold_time(Date next_gold_time) {
        this.next_gold_time = next_gold_time;
    }

    public int getBattle_win_times() {
        return battle_win_times;
    }

    public void setBattle_win_times(int battle_win_times) {
        this.battle_win_times = battle_win_times;
    }

    public int getBattle_lose_times() {
        return battle_lose_times;
    }

    public void setBattle_lose_times(int battle_lose_times) {
        this.battle_lose_times = battle_lose_times;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFollow_total() {
        return follow_total;
    }

    public void setFollow_total(int follow_total) {
        this.follow_total = follow_total;
    }

    public int getBe_follow_total() {
        return be_follow_total;
    }

    public void setBe_follow_total(int be_follow_total) {
        this.be_follow_total = be_follow_total;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public String getBack_wall() {
        return back_wall;
    }

    public void setBack_wall(String back_wall) {
        this.back_wall = back_wall;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getNew_msg_num() {
        return new_msg_num;
    }

    public void setNew_msg_num(int new_msg_num) {
        this.new_msg_num = new_msg_num;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getShow_id() {
        return show_id;
    }

    public void setShow_id(int show_id) {
        this.show_id = show_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQq_access_token() {
        return qq_access_token;
    }

    public void setQq_access_token(String qq_access_token) {
        this.qq_access_token = qq_access_token;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getReg_ip() {
        return reg_ip;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public int getContinueSign() {
        return continueSign;
    }

    public void setContinueSign(int continueSign) {
        this.continueSign = continueSign;
    }

    public int getTotalSign() {
        return totalSign;
    }

    public void setTotalSign(int totalSign) {
        this.totalSign = totalSign;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getBeInviteCode() {

        return beInviteCode;
    }

    public void setBeInviteCode(String beInviteCode) {
        this.beInviteCode = beInviteCode;
    }

    /**
     * Integer division drops the units digit, so level 37 gives 3 and level 9 gives 0. The result
     * picks the tier name in levelToStr and the weight row in dealRobotAI.
     */
    public int getBigLevel() {
        return level / 10;
    }

    /**
     * Remainder of level by 10, so a non-negative level always gives 0 to 9; level 37 gives 7. A
     * negative level gives a negative remainder, which smallLevelStr turns into an empty string.
     */
    public int getSmallLevel() {
        return level % 10;
    }

    /**
     * Joins a tier name chosen by getBigLevel with the star text from smallLevelStr; level 23
     * takes case 2 and yields 黄金 followed by 3星. A tier outside 0 to 5, such as level 60 or more,
     * falls through the switch and returns an empty string with no star text at all.
     */
    public String levelToStr() {
        int bigLevel = getBigLevel();
        switch (bigLevel) {
            case 0:
                return "青铜" + smallLevelStr();
            case 1:
                return "白银" + smallLevelStr();
            case 2:
                return "黄金" + smallLevelStr();
            case 3:
                return "铂金" + smallLevelStr();
            case 4:
                return "钻石" + smallLevelStr();
            case 5:
                return "王者" + smallLevelStr();
        }
        return "";
    }

    /**
     * Maps units digit n to the text n followed by 星, so 0 gives 0星 and 9 gives 9星. Only a
     * negative level can produce a digit outside 0 to 9, and that falls through to an empty
     * string.
     */
    public String smallLevelStr() {
        switch (getSmallLevel()) {
            case 0:
                return "0星";
            case 1:
                return "1星";
            case 2:
                return "2星";
            case 3:
                return "3星";
            case 4:
                return "4星";
            case 5:
                return "5星";
            case 6:
                return "6星";
            case 7:
                return "7星";
            case 8:
                return "8星";
            case 9:
                return "9星";
        }
        return "";
    }

    /**
     * Simulates an opponent's answer speed and accuracy from level and stores them in answerTime
     * and rightRate, overwriting any earlier values. getBigLevel must return 0 to 5, because it
     * indexes speedArr directly and that table has six rows. answerTime is random on each call,
     * while rightRate depends only on level and gives the same result every time.
     */
    public void dealRobotAI() {
        // Each row belongs to one tier, and column i holds the percent chance of picking timeArr
        // band i. Higher tiers shift weight to the first band, which has the lowest values: tier 0
        // picks it 10 percent of the time and tier 5 picks it 60 percent of the time.
        final int[][] speedArr = {
                {10, 10, 80},
                {15, 15, 70},
                {20, 25, 55},
                {30, 30, 40},
                {50, 30, 20},
                {60, 30, 10}
        };
        // Three [min, max) bands for answerTime, in rising order; the column chosen from speedArr
        // selects which band is used.
        final int[][] timeArr = {
                {1000, 3000},
                {3000, 4000},
                {4000, 6000},
        };
        int bigL = getBigLevel();
        int[] speedTemp = speedArr[bigL];
        // One roll picks a speed band by its weight; each row's weights sum to 100.
        int roll = (int) (Math.random() * 100);
        // Subtracting the weights in turn finds the band the roll falls into. For tier 2 the row
        // is {20, 25, 55}; a roll of 30 goes to 10 and then to -15, so band 1 is chosen. Because
        // roll is at most 99, it is below zero by the third subtraction at the latest, so
        // answerTime is always assigned.
        for (int i = 0; i < 3; i++) {
            roll -= speedTemp[i];
            if (roll < 0) {
                // The value falls in [min, max). For example, row 1 gives 3000 up to just under
                // 4000.
                answerTime = (int) (Math.random() * (timeArr[i][1] - timeArr[i][0]) + timeArr[i][0]);
                break;
            }
        }
        // Starts at 20 and rises 1.5 per level, capped at 95 from level 50 upward. The int cast
        // drops the fraction: level 23 gives 54.5, which is stored as 54, and level 0 gives 20.
        rightRate = (int) Math.min(95f, 20f + 1.5f * level);
        LogUtils.INSTANCE.d("回答时间 => " + answerTime);
    }

    /**
     * Prints fields in declaration order, including the transient answerTime and rightRate and
     * also next_gold_time, but leaves out answer_total, max_energy, dts, dev_token and
     * last_reward.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", head_img='" + head_img + '\'' +
                ", locale='" + locale + '\'' +
                ", create_time='" + create_time + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", level=" + level +
                ", follow_total=" + follow_total +
                ", be_follow_total=" + be_follow_total +
                ", exp=" + exp +
                ", back_wall='" + back_wall + '\'' +
                ", isFollowed=" + isFollowed +
                ", new_msg_num=" + new_msg_num +
                ", sex=" + sex +
                ", show_id=" + show_id +
                ", tips='" + tips + '\'' +
                ", energy=" + energy +
                ", next_resume_time='" + next_resume_time + '\'' +
                ", battle_win_times=" + battle_win_times +
                ", battle_lose_times=" + battle_lose_times +
                ", phone='" + phone + '\'' +
                ", reg_ip='" + reg_ip + '\'' +
                ", loginType=" + loginType +
                ", openId='" + openId + '\'' +
                ", code='" + code + '\'' +
                ", birthday='" + birthday + '\'' +
                ", qq_access_token='" + qq_access_token + '\'' +
                ", qq_openid='" + qq_openid + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", beInviteCode='" + beInviteCode + '\'' +
                ", continueSign=" + continueSign +
                ", totalSign=" + totalSign +
                ", inviteTotal=" + inviteTotal +
                ", isSignIn=" + isSignIn +
                ", isActive=" + isActive +
                ", total_amount=" + total_amount +
                ", balance=" + balance +
                ", continueAnswerTaskTimes=" + continueAnswerTaskTimes +
                ", isVip=" + isVip +
                ", is_robot=" + is_robot +
                ", answerTime=" + answerTime +
                ", rightRate=" + rightRate +
                ", next_gold_time=" + next_gold_time +
                '}';
    }
}
