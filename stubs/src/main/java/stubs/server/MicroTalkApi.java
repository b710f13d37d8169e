package stubs.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The MicroTalk half of the stand-in server: the paths under /api/ that
 * com.privetra.microtalk calls, with their rules and in-memory state.
 */
public class MicroTalkApi {

    /** Users by user_id, each as the JSON object the client's User model reads. */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();

    MicroTalkApi(StubServer server) {
        server.route("/api/account/login", this::login);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private synchronized Object login(StubServer.Request r) {
        String userId = r.get("user_id");
        if (userId.isEmpty() || r.get("user_name").isEmpty()) {
            return StubServer.error("user_id and user_name are needed");
        }
        Map<String, Object> user = users.get(userId);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("user_id", userId);
            user.put("follow_total", 0);
            user.put("be_follow_total", 0);
            user.put("new_msg_num", 0);
            user.put("create_time", now());
            users.put(userId, user);
        }
        user.put("user_name", r.get("user_name"));
        user.put("head_img", r.get("head_img"));
        user.put("sex", r.getInt("sex", 0));
        user.put("app_id", r.get("app_id"));
        return StubServer.ok(user);
    }
}
