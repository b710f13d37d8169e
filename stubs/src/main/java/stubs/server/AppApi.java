package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.TreeMap;

/**
 * The app half of the stand-in server: the paths under /ttzlzq/ (Config.NETWORK.BASE_URL) and
 * /appsystem/ (CHECK_URL) that com.syvavel.ttzlzq calls, plus the reward callback that the ad
 * network's servers make (ad/rewardCallback) and the daily step sync (step/syncSteps). Settings
 * come from stub-config.json on the classpath; state is kept in memory.
 * Coins: balance is what can be cashed out, total_amount all ever earned, last_reward the latest
 * credit. Tasks: state 0 claimable, 1 claimed (today, for daily tasks), 2 not reached yet.
 */
public class AppApi {

    /** One user: the JSON object the client's User model reads, and what the server keeps beside it. */
    public static class Account {
        public final Map<String, Object> user = new LinkedHashMap<>();
        public final Map<Integer, String> claimed = new HashMap<>();
        public final Map<String, Integer> counts = new HashMap<>();
        public final List<Map<String, Object>> signs = new ArrayList<>();
        public final List<Map<String, Object>> cashouts = new ArrayList<>();
        public final List<Map<String, Object>> notes = new ArrayList<>();
        public final List<Map<String, Object>> feedback = new ArrayList<>();
        public final TreeMap<String, Integer> steps = new TreeMap<>();
        public String lastSignDay = "";
        public int pendingGold;
    }

    interface UserRoute {
        Object handle(StubServer.Request request, Account account) throws Exception;
    }

    static final int RED_PACKET = 102;

    public final JSONObject config;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Random random = new Random();

    AppApi(StubServer server) {
        config = JSON.parseObject(new Scanner(AppApi.class.getResourceAsStream("/stub-config.json"), "UTF-8")
                .useDelimiter("\\A").next());
        server.route("/appsystem/main/checkConfigV2", r -> {
            Map<String, Object> body = StubServer.reply(0, "ok", null);
            body.put("showad", config.getIntValue("showad"));
            body.put("showProduct", config.getIntValue("showProduct"));
            body.put("adList", config.getJSONArray("adList"));
            return body;
        });
        server.route("/ttzlzq/account/requestUserInfo", this::requestUserInfo);
        String p = "/ttzlzq/";
        Map<String, Object> none = new LinkedHashMap<>();
        List<Object> empty = new ArrayList<>();
        user(server, p + "account/bind", "user_id", none, this::bind);
        user(server, p + "account/modifyUser", "userId", none, this::modifyUser);
        user(server, p + "randgold/recGold", "userId", none, this::recGold);
        user(server, p + "task/getTaskList", "userId", empty, (r, a) -> StubServer.ok(tasks(a)));
        user(server, p + "task/getTask", "userId", none, (r, a) -> StubServer.ok(task(a, r.getInt("taskId", 0))));
        user(server, p + "task/getReward", "userId", none, this::getReward);
        user(server, p + "sign/getSignData", "userId", empty, this::getSignData);
        user(server, p + "ad/rewardCallback", "user_id", none, this::rewardCallback);
        user(server, p + "share/share", "userId", none, (r, a) -> {
            count(a, "share:" + day(0));
            return StubServer.ok(view(a));
        });
        user(server, p + "cash/cashout", "userId", none, this::cashout);
        user(server, p + "cash/cashoutRecord", "userId", empty, (r, a) -> StubServer.ok(page(a.cashouts, r)));
        user(server, p + "invite/invite", "userId", none, this::invite);
        user(server, p + "feedback/addFeedback", "userId", none, this::addFeedback);
        user(server, p + "notification/getMessageList", "userId", empty, this::getMessageList);
        user(server, p + "notification/getUnReadCount", "userId", none, (r, a) -> {
            Map<String, Object> body = StubServer.reply(0, "ok", null);
            body.put("count", a.notes.stream().filter(n -> num(n, "is_read") == 0).count());
            return body;
        });
        user(server, p + "step/syncSteps", "user_id", none, (r, a) -> {
            a.steps.put(r.get("date").isEmpty() ? day(0) : r.get("date"), r.getInt("steps", 0));
            return StubServer.ok(view(a));
        });
        user(server, p + "analyse/selectStatics", "user_id", none, this::selectStatics);
    }

    /** A route for a known user (id in the named parameter); others get status 1 and the empty payload. */
    private void user(StubServer server, String path, String idParam, Object empty, UserRoute route) {
        server.route(path, r -> {
            synchronized (this) {
                Account account = accounts.get(r.get(idParam));
                return account == null ? StubServer.reply(1, "用户不存在", empty) : route.handle(r, account);
            }
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static int num(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    static void add(Map<String, Object> map, String key, int delta) {
        map.put(key, num(map, key) + delta);
    }

    private static void count(Account a, String key) {
        a.counts.merge(key, 1, Integer::sum);
    }

    private int rand(String min, String max) {
        return config.getIntValue(min) + random.nextInt(config.getIntValue(max) - config.getIntValue(min) + 1);
    }

    private static void note(Account a, String title, String content) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("title", title);
        n.put("content", content);
        n.put("create_time", now());
        n.put("is_read", 0);
        a.notes.add(0, n);
    }

    /** Credits coins; every reward is also a notification. */
    private static void credit(Account a, int coins, String why) {
        add(a.user, "balance", coins);
        add(a.user, "total_amount", coins);
        a.user.put("last_reward", String.valueOf(coins));
        note(a, why, "获得" + coins + "金币");
    }

    /** The user as sent: a streak that missed a day counts 0. */
    private static Map<String, Object> view(Account a) {
        if (!a.lastSignDay.equals(day(0)) && !a.lastSignDay.equals(day(-1))) {
            a.user.put("continueSign", 0);
        }
        return a.user;
    }

    private static <T> List<T> page(List<T> list, StubServer.Request r) {
        int size = r.getInt("pageSize", 10);
        int from = Math.min(list.size(), (r.getInt("page", 1) - 1) * size);
        return new ArrayList<>(list.subList(Math.max(0, from), Math.min(list.size(), Math.max(0, from) + size)));
    }

    private synchronized Object requestUserInfo(StubServer.Request r) {
        String id = r.get("user_id");
        Account a = accounts.get(id);
        if (a == null) {
            a = new Account();
            id = id.isEmpty() ? "u" + (100000 + accounts.size()) : id;
            String code;
            do {
                code = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
            } while (codeOwner(code) != null);
            a.user.put("user_id", id);
            a.user.put("user_name", "用户" + id);
            a.user.put("create_time", now());
            a.user.put("inviteCode", code);
            a.user.put("beInviteCode", "");
            a.user.put("isSignIn", 0);
            a.user.put("balance", 0);
            a.user.put("total_amount", 0);
            a.user.put("continueSign", 0);
            a.user.put("totalSign", 0);
            a.user.put("inviteTotal", 0);
            a.user.put("sex", 0);
            a.user.put("last_reward", "0");
            accounts.put(id, a);
        }
        return StubServer.ok(view(a));
    }

    private Account codeOwner(String code) {
        for (Account a : accounts.values()) {
            if (code.equalsIgnoreCase((String) a.user.get("inviteCode"))) {
                return a;
            }
        }
        return null;
    }

    private Object bind(StubServer.Request r, Account a) {
        if (r.get("wxCode").isEmpty()) {
            return StubServer.reply(1, "微信授权失败", view(a));
        }
        a.user.put("isSignIn", 1);
        a.user.put("loginType", r.getInt("loginType", 1));
        a.user.put("openId", "wx-" + r.get("wxCode"));
        return StubServer.ok(view(a));
    }

    /** Stores each multipart field under the user's key of that name (nickname is user_name). */
    private Object modifyUser(StubServer.Request r, Account a) {
        for (Map.Entry<String, String> field : r.params.entrySet()) {
            String key = field.getKey().equals("nickname") ? "user_name" : field.getKey();
            if (!key.equals("userId")) {
                a.user.put(key, a.user.get(key) instanceof Number ? r.getInt(field.getKey(), 0) : field.getValue());
            }
        }
        return StubServer.ok(view(a));
    }

    /** A random handful of coins until today's cap is reached, then 0. */
    private Object recGold(StubServer.Request r, Account a) {
        String key = "gold:" + day(0);
        int gold = Math.min(rand("goldMin", "goldMax"), config.getIntValue("goldDailyCap") - a.counts.getOrDefault(key, 0));
        Map<String, Object> body = StubServer.ok(view(a));
        if (gold <= 0) {
            body.put("msg", "已达到今日领取上限");
            gold = 0;
        } else {
            a.counts.merge(key, gold, Integer::sum);
            a.pendingGold = gold;
            credit(a, gold, "领取金币");
        }
        body.put("gold", gold);
        return body;
    }

    private int progress(Account a, String measure) {
        switch (measure) {
            case "login": return 1;
            case "video": return a.counts.getOrDefault("video:" + day(0), 0);
            case "share": return a.counts.getOrDefault("share:" + day(0), 0);
            case "steps": return a.steps.values().stream().mapToInt(Integer::intValue).sum();
            case "bestDay": return a.steps.values().stream().mapToInt(Integer::intValue).max().orElse(0);
            case "todaySteps": return a.steps.getOrDefault(day(0), 0);
            case "invites": return num(a.user, "inviteTotal");
            case "signs": return num(a.user, "totalSign");
            case "streak": return num(view(a), "continueSign");
            case "coins": return num(a.user, "total_amount");
            case "invited": return ((String) a.user.get("beInviteCode")).isEmpty() ? 0 : 1;
            case "cashouts": return a.cashouts.size();
            default: return 0;
        }
    }

    private boolean isClaimed(Account a, int taskId, int type) {
        String day = a.claimed.get(taskId);
        return day != null && (type == 0 || day.equals(day(0)));
    }

    /** The task as the client's TaskModel reads it, or null for an unknown id. */
    private Map<String, Object> task(Account a, int taskId) {
        Map<String, Object> t = new LinkedHashMap<>();
        if (taskId == RED_PACKET) {
            boolean claimed = isClaimed(a, taskId, 0);
            t.putAll(JSON.parseObject("{\"taskId\":102,\"type\":0,\"taskName\":\"新人红包\",\"des\":\"新用户现金红包\",\"limite\":1}"));
            t.put("amount", config.getIntValue("redPacketMax"));
            t.put("state", claimed ? 1 : 0);
            t.put("finishCount", claimed ? 1 : 0);
            return t;
        }
        for (Object item : config.getJSONArray("tasks")) {
            JSONObject def = (JSONObject) item;
            if (def.getIntValue("taskId") == taskId) {
                t.putAll(def);
                t.remove("measure");
                int limit = def.getIntValue("limite");
                int done = Math.min(limit, progress(a, def.getString("measure")));
                t.put("finishCount", done);
                t.put("state", isClaimed(a, taskId, def.getIntValue("type")) ? 1 : done >= limit ? 0 : 2);
                return t;
            }
        }
        return null;
    }

    private List<Object> tasks(Account a) {
        List<Object> list = new ArrayList<>();
        for (Object item : config.getJSONArray("tasks")) {
            list.add(task(a, ((JSONObject) item).getIntValue("taskId")));
        }
        return list;
    }

    /** Pays a claimable task once (the red packet a random amount), then it reads as done. */
    private Object getReward(StubServer.Request r, Account a) {
        int taskId = r.getInt("taskId", 0);
        Map<String, Object> t = task(a, taskId);
        Map<String, Object> body;
        if (t == null) {
            body = StubServer.reply(1, "没有这个任务", new LinkedHashMap<>());
        } else if (num(t, "state") != 0) {
            body = StubServer.reply(1, num(t, "state") == 1 ? "奖励已领取" : "任务未完成", t);
        } else {
            int reward = taskId == RED_PACKET ? rand("redPacketMin", "redPacketMax") : num(t, "amount");
            a.claimed.put(taskId, day(0));
            credit(a, reward, "任务奖励：" + t.get("taskName"));
            body = StubServer.ok(task(a, taskId));
            body.put("reward", reward);
            return body;
        }
        body.put("reward", 0);
        return body;
    }

    /** has_sign and the sign-ins of the last 7 days. */
    private Object getSignData(StubServer.Request r, Account a) {
        List<Map<String, Object>> week = new ArrayList<>();
        for (Map<String, Object> s : a.signs) {
            if (((String) s.get("date")).compareTo(day(-6)) >= 0) {
                week.add(s);
            }
        }
        Map<String, Object> body = StubServer.ok(week);
        body.put("has_sign", a.lastSignDay.equals(day(0)) ? 1 : 0);
        return body;
    }

    /**
     * The ad network's server-to-server reward callback. By the slot (code_id): the day's
     * sign-in with its streak reward, a task video (counts for task 3), or doubling the last gold.
     */
    private Object rewardCallback(StubServer.Request r, Account a) {
        String kind = config.getJSONObject("adSlots").getString(r.get("code_id"));
        String failed = null;
        if ("sign".equals(kind)) {
            if (a.lastSignDay.equals(day(0))) {
                failed = "今日已签到";
            } else {
                int streak = a.lastSignDay.equals(day(-1)) ? num(a.user, "continueSign") + 1 : 1;
                JSONArray rewards = config.getJSONArray("signRewards");
                int reward = rewards.getIntValue((streak - 1) % rewards.size());
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("date", day(0) + " 00:00:00");
                record.put("reward", reward);
                a.signs.add(record);
                a.lastSignDay = day(0);
                a.user.put("continueSign", streak);
                add(a.user, "totalSign", 1);
                credit(a, reward, "签到奖励");
            }
        } else if ("video".equals(kind)) {
            count(a, "video:" + day(0));
            credit(a, config.getIntValue("videoReward"), "观看视频奖励");
        } else if ("double".equals(kind)) {
            if (a.pendingGold <= 0) {
                failed = "没有可翻倍的金币";
            } else {
                credit(a, a.pendingGold, "金币翻倍");
                a.pendingGold = 0;
            }
        } else {
            failed = "未知的广告位";
        }
        Map<String, Object> body = StubServer.reply(failed == null ? 0 : 1, failed == null ? "ok" : failed, view(a));
        body.put("isValid", failed == null);
        return body;
    }

    private Object cashout(StubServer.Request r, Account a) {
        int amount;
        try {
            amount = (int) Double.parseDouble(r.get("mount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String failed = null;
        if (r.get("account").trim().isEmpty() || r.get("name").trim().isEmpty()) {
            failed = "请填写提现账号和真实姓名";
        } else if (amount < config.getIntValue("minCashout")) {
            failed = "最低提现" + config.getIntValue("minCashout") + "金币";
        } else if (amount > num(a.user, "balance")) {
            failed = "余额不足";
        }
        if (failed != null) {
            return StubServer.reply(1, failed, view(a));
        }
        add(a.user, "balance", -amount);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("amount", amount);
        record.put("create_time", now());
        record.put("account", r.get("account"));
        record.put("name", r.get("name"));
        a.cashouts.add(0, record);
        note(a, "提现申请已提交", "提现" + amount + "金币到" + r.get("account"));
        return StubServer.ok(view(a));
    }

    /** Enters someone else's invite code, once. */
    private Object invite(StubServer.Request r, Account a) {
        String code = r.get("inviteCode").trim();
        Account inviter = codeOwner(code);
        String failed = code.isEmpty() ? "邀请码不能为空"
                : !((String) a.user.get("beInviteCode")).isEmpty() ? "已经填写过邀请码"
                : inviter == null ? "邀请码不存在"
                : inviter == a ? "不能填写自己的邀请码" : null;
        if (failed != null) {
            return StubServer.reply(1, failed, view(a));
        }
        a.user.put("beInviteCode", inviter.user.get("inviteCode"));
        add(inviter.user, "inviteTotal", 1);
        note(inviter, "邀请成功", a.user.get("user_name") + "填写了你的邀请码");
        return StubServer.ok(view(a));
    }

    private Object addFeedback(StubServer.Request r, Account a) {
        if (r.get("title").trim().isEmpty() || r.get("content").trim().isEmpty()) {
            return StubServer.reply(1, "标题和内容不能为空", null);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", r.get("title"));
        item.put("content", r.get("content"));
        item.put("create_time", now());
        a.feedback.add(item);
        return StubServer.reply(0, "ok", null);
    }

    /** A page of notifications, newest first; listing them marks them read. */
    private Object getMessageList(StubServer.Request r, Account a) {
        List<Map<String, Object>> list = page(a.notes, r);
        Object sent = JSON.parse(JSON.toJSONString(list));
        for (Map<String, Object> n : list) {
            n.put("is_read", 1);
        }
        return StubServer.ok(sent);
    }

    /** Daily steps of the last 7 days that were synced, each day's share of the step goal, one category. */
    private Object selectStatics(StubServer.Request r, Account a) {
        List<Map<String, Object>> stepsList = new ArrayList<>();
        List<Map<String, Object>> rates = new ArrayList<>();
        for (Map.Entry<String, Integer> e : a.steps.tailMap(day(-6)).entrySet()) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("create_time", e.getKey() + " 12:00:00");
            s.put("totalAnswerInDay", e.getValue());
            stepsList.add(s);
            Map<String, Object> rate = new LinkedHashMap<>();
            rate.put("create_time", e.getKey() + " 12:00:00");
            rate.put("answerRate", Math.min(100, e.getValue() * 100 / config.getIntValue("stepGoal")));
            rates.add(rate);
        }
        List<Object> categories = new ArrayList<>();
        if (!stepsList.isEmpty()) {
            categories.add(JSON.parseObject("{\"category\":0,\"category_name\":\"步行\",\"percent\":100}"));
        }
        Map<String, Object> body = StubServer.reply(0, "ok", null);
        body.remove("data");
        body.put("answer_statics", stepsList);
        body.put("rate_statics", rates);
        body.put("category_statics", categories);
        return body;
    }
}
