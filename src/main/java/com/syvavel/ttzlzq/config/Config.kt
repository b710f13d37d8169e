/*
 * Holds the app's settings in one object: feature flags, server URLs, stored-preference keys, ad
 * slot ids, and the numeric codes for battle states and tasks. AppApplication reads
 * SHAREDATA.SHOW_YHXZ to decide whether to start the SDKs, and TTA.APP_ID becomes the ad SDK's app
 * id. Many entries are var and can be changed at runtime, while the FRIEND_BATTLE groups and Task
 * are const.
 */
package com.syvavel.ttzlzq.config

object Config {
    //显示商品
    var showProduct = true
    //是否显示广告
    var showAd = true

    object PATH {
        val SHARE_IMG_NAME = "share.png"
        val SHARE_IMG_PATH = "/tnwz/"
        /**
         * Takes its value from NETWORK.BASE_URL when PATH is first used, which also initialises
         * NETWORK, so the share link follows any override of the base URL.
         */
        val SHARE_URL = NETWORK.BASE_URL
    }

    object QUESTION {
        var MAX_QUERSTION_IN_SJDT = 10
    }

    object BATTLE {
        var MAX_QUERSTION_IN_BATTLE = 10
    }

    object LOGIN {
        //微信是否显示
        var WECHAT = 1
        var QQ = 1
    }

    //统计事件
    object EVENT {
        var OPEN = "open_app"
        //显示开屏广告
        var SHOW_SPLASH_AD = "show_splash_ad"
        //显示领取金币广告
        var SHOW_RECV_GOLD = "show_recv_gold"
        //显示答题结束
        var SHOW_ANSWER_FINISH = "show_answer_finish"
        //显示每日签到
        var SHOW_SIGN_VEDIO = "show_sign_vedio"
    }

    //方块答题状态
    object BATTLE_STATUS {
        val READY = 0 //准备
        val MATCHING = 1 //匹配中
        val RAND_USER = 2 //随机用户到来
        val MATCHED = 3 //已组队
        val SEND_PREPARE = 4 //准备发题中
        val ANSWER_PREPARE = 5 //准备答题中
        val ANSWERING = 6 //答题中
        val REST = 7 //休息中
        val FINISH = 8 //完成
    }

    object FRIEND_BATTLE_STATUS {
        const val WAIT = 0 //等待
        const val SENDING = 1 //题目开始发题
        const val ANSWER = 2 //题目开始答题
        const val REST = 3 //题目开始休息
        const val ALL_FINISH = 4 //全部完成
        const val TIMEOUT = 5 //超时
    }

    /**
     * Each action code equals the FRIEND_BATTLE_STATUS it moves to, for example ACTION_TO_ANSWER 2
     * and ANSWER 2, so an action can stand in for its target status.
     */
    object FRIEND_BATTLE_ACTION {
        const val ACTION_TO_SENDING = 1 //题目开始发题
        const val ACTION_TO_ANSWER = 2 //题目开始答题
        const val ACTION_TO_REST = 3 //题目开始休息
        const val ACTION_TO_ALL_FINISH = 4 //全部完成
        const val ACTION_TO_TIMIEOUT = 5
    }

    object NETWORK {
        //正式地址
        val BASE_URL = System.getProperty("ttzlzq.base.url") ?: "http://www.quiz-server.example/ttzlzq/"
        //查询服务器正式地址
        val CHECK_URL = System.getProperty("ttzlzq.check.url") ?: "http://www.quiz-server.example/appsystem/"
    }

    object PAGE {
        val PAGESIZE = 10
    }

    /**
     * ERROR and ENERGY_EMPTY are both 1, so a response code of 1 alone does not tell the two
     * apart.
     */
    object RESP {
        val OK = 0
        var ERROR = 1
        var NO_MORE = 2

        //能量不足
        var ENERGY_EMPTY = 1
    }

    object SHAREDATA {
        //显示用户协议
        val SHOW_YHXZ = "SHOW_YHXZ"
        //是否开启音效
        val YINXIAO = "YINXIAO"
        //是否引导答题
        val IS_GUIDE_DATI = "GUIDE_DATI"
        //推送用的deviceId
        var KEY_PUSH_DEV_TOKEN = "PUSH_DEV_TOKEN"
        //金币1的时间
        var COIN1_TIME = "COIN1_TIME"
        var COIN2_TIME = "COIN2_TIME"
        var COIN3_TIME = "COIN3_TIME"
        var COIN4_TIME = "COIN4_TIME"
    }

    object TTA {
        //穿山甲APPID
        var APP_ID = "YOUR_TT_APP_ID"

        //穿山甲开屏广告id
        var SPLASH_ID = "YOUR_SPLASH_AD_ID"
        //穿山甲领取金币广告id
        var RECV_GOLD = "YOUR_RECV_GOLD_AD_ID"

        var DOUBLE = "YOUR_DOUBLE_AD_ID"

        var DAY_SIGN = "YOUR_DAY_SIGN_AD_ID"

        var TASK_VEDIO = "YOUR_TASK_VIDEO_AD_ID"

        //全屏看完广告并下载App
        var REDPACKAGE_FULL_VEDIO = "YOUR_REDPACKAGE_FULL_VIDEO_AD_ID"

        //审核用的开屏广告id
        var CHECK_SPLASH_ID = "YOUR_CHECK_SPLASH_AD_ID"

        /**
         * The CHECK_ ids pair with SPLASH_ID, DOUBLE and DAY_SIGN as an alternate set of slots.
         */
        var CHECK_DOUBLE = "YOUR_CHECK_DOUBLE_AD_ID"
        var CHECK_DAY_SIGN = "YOUR_CHECK_DAY_SIGN_AD_ID"

        var TASK_CHECK = "YOUR_TASK_CHECK_AD_ID"
    }

    /**
     * The server task ids 1 to 25 run with no gaps, while -1, 99, 101 and 102 fall outside that
     * range and so cannot clash with them.
     */
    object Task {
        //首次登陆
        const val TASK_ID_FIRST_LOGIN = 1
        //首次绑定
        const val TASK_ID_BINDING = 2
        //看广告
        const val TASK_ID_WATCH_AD = 3
        //累计答题、答题初级目标、答题进阶、答题高级
        const val TASK_ID_ANSWER_TOTAL_TARGET = 4
        const val TASK_ID_ANSWER_TARGET1 = 5
        const val TASK_ID_ANSWER_TARGET2 = 6
        const val TASK_ID_ANSWER_TARGET3 = 7
        //邀请好友
        const val TASK_ID_INVITE1 = 8
        const val TASK_ID_INVITE2 = 9
        const val TASK_ID_INVITE3 = 10
        const val TASK_ID_INVITE4 = 11
        const val TASK_ID_INVITE5 = 12
        //分享应用
        const val TASK_ID_SHARE_APP = 13
        //首次签到
        const val TASK_ID_FIRST_SIGN = 14
        //签到坚持
        const val TASK_ID_CON_SIGN_CONTINUE_1 = 15
        const val TASK_ID_CON_SIGN_CONTINUE_2 = 16
        //累计获得金币
        const val TASK_ID_TOTAL_GOLD_1 = 17
        const val TASK_ID_TOTAL_GOLD_2 = 18
        const val TASK_ID_TOTAL_GOLD_3 = 19
        //写邀请码
        const val TASK_ID_WRITE_INVITE = 20
        //首次提现
        const val TASK_ID_FIRST_GET_CASH = 21
        //答题奖励
        const val TASK_ID_SLOT = 22
        //每日答题挑战、勇者闯关、无敌守擂
        const val TASK_ID_ANSWER_DAY_TARGET1 = 23
        const val TASK_ID_ANSWER_DAY_TARGET2 = 24
        const val TASK_ID_ANSWER_DAY_TARGET3 = 25

        //链接新人答题
        const val TASK_ID_SIGN_DIDE = -1
        //获取随机奖励金币
        const val TASK_ID_GET_RAND_GOLD = 99
        //双倍奖励
        const val TASK_ID_DOUBLE_SJDT = 101
        //新用户红包
        const val TASK_ID_NEW_USER_REDPACKET = 102
    }
}
