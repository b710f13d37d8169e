package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The MicroTalk half of the stand-in server: the paths under /api/ that
 * com.privetra.microtalk calls, with their rules and in-memory state.
 * Lists are paged (page from 1, pageSize) and answer status 2 (no more) past the end.
 * Topic visibility: 0 everyone, 1 the users the author follows, 2 the author's followers,
 * 3 the author only; an author always sees their own topics.
 */
public class MicroTalkApi {

    static final int NO_MORE = 2;

    /** Users by user_id, as stored at login (user_id, user_name, head_img, sex, app_id, create_time). */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** Topics, replies, follows (user_id follows be_follow_user) and favourites, oldest first. */
    public final List<Map<String, Object>> topics = new ArrayList<>();
    public final List<Map<String, Object>> replies = new ArrayList<>();
    public final List<Map<String, Object>> follows = new ArrayList<>();
    public final List<Map<String, Object>> favors = new ArrayList<>();
    /** Notifications of each user, oldest first, with a "read" flag. */
    public final Map<String, List<Map<String, Object>>> notifications = new HashMap<>();
    public final Map<String, Set<String>> likes = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    private final StubServer server;
    private int nextId;

    MicroTalkApi(StubServer server) {
        this.server = server;
        server.route("/api/account/login", this::login);
        server.route("/api/account/findSelfInfo", this::findSelfInfo);
        server.route("/api/account/findUserByUserId", this::findUserByUserId);
        server.route("/api/account/findUserByName", this::findUserByName);
        server.route("/api/topic/addTopic", this::addTopic);
        server.route("/api/topic/image", this::image);
        server.route("/api/topic/findMainTopicList", this::findMainTopicList);
        server.route("/api/topic/findMainTopicListByUserId", this::findMainTopicListByUserId);
        server.route("/api/topic/findTopicByTopicId", this::findTopicByTopicId);
        server.route("/api/topic/deleteTopic", this::deleteTopic);
        server.route("/api/like/addTopicLike", r -> like(r, true));
        server.route("/api/like/cancelTopicLike", r -> like(r, false));
        server.route("/api/favor/addFavor", this::addFavor);
        server.route("/api/favor/cancelFavor", this::cancelFavor);
        server.route("/api/favor/favorListByUserId", this::favorListByUserId);
        server.route("/api/reply/addReply", this::addReply);
        server.route("/api/reply/findReplyListByTopicId", r -> replyList(r, "topic_id"));
        server.route("/api/reply/findReplyListByParentReplyId", r -> replyList(r, "parent_reply_id"));
        server.route("/api/follow/addFollow", r -> follow(r, true));
        server.route("/api/follow/cancelFollow", r -> follow(r, false));
        server.route("/api/follow/followListByUserId", r -> followList(r, "user_id", "be_follow_user"));
        server.route("/api/follow/beFollowListByUserId", r -> followList(r, "be_follow_user", "user_id"));
        server.route("/api/notification/findNotificationList", this::findNotificationList);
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
            user.put("create_time", now());
            users.put(userId, user);
        }
        user.put("user_name", r.get("user_name"));
        user.put("head_img", r.get("head_img"));
        user.put("sex", r.getInt("sex", 0));
        user.put("app_id", r.get("app_id"));
        return StubServer.ok(userView(userId, userId));
    }

    private synchronized Object findSelfInfo(StubServer.Request r) {
        return users.containsKey(r.get("user_id")) ? StubServer.ok(userView(r.get("user_id"), r.get("user_id")))
                : StubServer.error("no such user");
    }

    private synchronized Object findUserByUserId(StubServer.Request r) {
        return users.containsKey(r.get("query_user_id"))
                ? StubServer.ok(userView(r.get("query_user_id"), r.get("user_id"))) : StubServer.error("no such user");
    }

    private synchronized Object findUserByName(StubServer.Request r) {
        String value = r.get("value").toLowerCase();
        List<Map<String, Object>> found = users.values().stream()
                .filter(u -> r.get("app_id").equals(u.get("app_id"))
                        && String.valueOf(u.get("user_name")).toLowerCase().contains(value))
                .collect(Collectors.toList());
        return page(r, found, u -> userView((String) u.get("user_id"), ""));
    }

    private synchronized Object addTopic(StubServer.Request r) {
        if (!users.containsKey(r.get("user_id")) || r.get("content").trim().isEmpty()) {
            return StubServer.error("a known user_id and content are needed");
        }
        Map<String, Object> topic = new LinkedHashMap<>();
        String topicId = "t" + (++nextId);
        topic.put("topic_id", topicId);
        topic.put("user_id", r.get("user_id"));
        topic.put("app_id", r.get("app_id"));
        topic.put("topic_name", r.get("topic_name"));
        topic.put("content", r.get("content"));
        topic.put("visibility", r.getInt("visibility", 0));
        topic.put("create_time", now());
        List<String> urls = new ArrayList<>();
        for (StubServer.Upload file : r.files) {
            String name = topicId + "_" + file.fileName;
            images.put(name, file.data);
            urls.add(server.baseUrl() + "api/topic/image?name=" + name);
        }
        topic.put("images", urls);
        topics.add(topic);
        return StubServer.ok(topicView(topic, r.get("user_id")));
    }

    private synchronized Object image(StubServer.Request r) {
        byte[] data = images.get(r.get("name"));
        return data != null ? data : StubServer.error("no such image");
    }

    private synchronized Object findMainTopicList(StubServer.Request r) {
        return topicPage(r, t -> true);
    }

    private synchronized Object findMainTopicListByUserId(StubServer.Request r) {
        return topicPage(r, t -> r.get("query_user_id").equals(t.get("user_id")));
    }

    /** Newest first: the topics of the app that the viewer user_id may see and the filter keeps. */
    private Object topicPage(StubServer.Request r, Predicate<Map<String, Object>> filter) {
        String viewer = r.get("user_id");
        List<Map<String, Object>> list = topics.stream()
                .filter(t -> r.get("app_id").equals(t.get("app_id")) && visible(t, viewer) && filter.test(t))
                .collect(Collectors.toList());
        Collections.reverse(list);
        return page(r, list, t -> topicView(t, viewer));
    }

    private synchronized Object findTopicByTopicId(StubServer.Request r) {
        Map<String, Object> topic = find(topics, "topic_id", r.get("topic_id"));
        return topic != null && visible(topic, r.get("user_id"))
                ? StubServer.ok(topicView(topic, r.get("user_id"))) : StubServer.error("no such topic");
    }

    /** The client sends only topic_id; its screens offer deleting on the author's own topics. */
    private synchronized Object deleteTopic(StubServer.Request r) {
        String topicId = r.get("topic_id");
        if (!topics.removeIf(t -> topicId.equals(t.get("topic_id")))) {
            return StubServer.error("no such topic");
        }
        replies.removeIf(x -> topicId.equals(x.get("topic_id")));
        favors.removeIf(x -> topicId.equals(x.get("topic_id")));
        likes.remove(topicId);
        return StubServer.ok(new ArrayList<>());
    }

    private synchronized Object like(StubServer.Request r, boolean add) {
        Map<String, Object> topic = find(topics, "topic_id", r.get("topic_id"));
        String userId = r.get("user_id");
        if (topic == null || !users.containsKey(userId)) {
            return StubServer.error("no such topic or user");
        }
        Set<String> likers = likes.computeIfAbsent(r.get("topic_id"), k -> new HashSet<>());
        if (add) {
            likers.add(userId);
        } else {
            likers.remove(userId);
        }
        return StubServer.ok(topicView(topic, userId));
    }

    private synchronized Object addFavor(StubServer.Request r) {
        String userId = r.get("user_id");
        String topicId = r.get("topic_id");
        if (find(topics, "topic_id", topicId) == null || !users.containsKey(userId)) {
            return StubServer.error("no such topic or user");
        }
        Map<String, Object> favor = favorOf(userId, topicId);
        if (favor == null) {
            favor = new LinkedHashMap<>();
            favor.put("favor_id", "f" + (++nextId));
            favor.put("user_id", userId);
            favor.put("topic_id", topicId);
            favor.put("create_time", now());
            favors.add(favor);
        }
        return StubServer.ok(favor);
    }

    private synchronized Object cancelFavor(StubServer.Request r) {
        favors.remove(favorOf(r.get("user_id"), r.get("topic_id")));
        return StubServer.ok(null);
    }

    /** The user's favourite topics that still exist and they may see, latest favoured first. */
    private synchronized Object favorListByUserId(StubServer.Request r) {
        String userId = r.get("user_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> favor : favors) {
            Map<String, Object> topic = find(topics, "topic_id", (String) favor.get("topic_id"));
            if (userId.equals(favor.get("user_id")) && topic != null && visible(topic, userId)) {
                list.add(0, topic);
            }
        }
        return page(r, list, t -> topicView(t, userId));
    }

    /**
     * A reply to the topic, or (parent_reply_id set) under a first-level reply, answering
     * reply_user's reply to_reply_id. Notifies the user answered (reply_user, else the topic's
     * author) unless that is the replier; answers the topic with its new count.
     */
    private synchronized Object addReply(StubServer.Request r) {
        String userId = r.get("user_id");
        Map<String, Object> topic = find(topics, "topic_id", r.get("topic_id"));
        Map<String, Object> parent = find(replies, "reply_id", r.get("parent_reply_id"));
        if (!users.containsKey(userId) || topic == null || !visible(topic, userId) || r.get("content").isEmpty()
                || !r.get("parent_reply_id").isEmpty() && (parent == null || !topic.get("topic_id").equals(parent.get("topic_id")))) {
            return StubServer.error("a known user, a visible topic, content and an existing parent reply are needed");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("reply_id", "r" + (++nextId));
        for (String key : new String[]{"topic_id", "user_id", "content", "reply_user", "to_reply_id", "parent_reply_id"}) {
            reply.put(key, r.get(key));
        }
        reply.put("create_time", now());
        replies.add(reply);
        Map<String, Object> answered = find(replies, "reply_id", r.get("to_reply_id"));
        String to = r.get("reply_user").isEmpty() ? (String) topic.get("user_id") : r.get("reply_user");
        if (!to.equals(userId)) {
            Map<String, Object> note = notification("reply", userId, r.get("content"));
            note.put("tips", answered != null ? answered.get("content") : topic.get("content"));
            note.put("topic_id", reply.get("topic_id"));
            note.put("reply_id", reply.get("reply_id"));
            note.put("parent_reply_id", reply.get("parent_reply_id"));
            notifications.computeIfAbsent(to, k -> new ArrayList<>()).add(note);
        }
        return StubServer.ok(topicView(topic, userId));
    }

    /** Oldest first: first-level replies of a topic, or the replies under a first-level reply. */
    private synchronized Object replyList(StubServer.Request r, String key) {
        String value = r.get(key);
        boolean firstLevel = key.equals("topic_id");
        List<Map<String, Object>> list = replies.stream()
                .filter(x -> value.equals(x.get(key)) && (!firstLevel || "".equals(x.get("parent_reply_id"))))
                .collect(Collectors.toList());
        return page(r, list, this::replyView);
    }

    /** user_id follows (or stops following) query_user_id; answers the latter as user_id sees them. */
    private synchronized Object follow(StubServer.Request r, boolean add) {
        String userId = r.get("user_id");
        String other = r.get("query_user_id");
        if (!users.containsKey(userId) || !users.containsKey(other) || userId.equals(other)) {
            return StubServer.error("two different known users are needed");
        }
        Map<String, Object> follow = followOf(userId, other);
        if (add && follow == null) {
            follow = new LinkedHashMap<>();
            follow.put("user_id", userId);
            follow.put("be_follow_user", other);
            follow.put("create_time", now());
            follows.add(follow);
            Map<String, Object> note = notification("follow", userId, "关注了你");
            notifications.computeIfAbsent(other, k -> new ArrayList<>()).add(note);
        } else if (!add) {
            follows.remove(follow);
        }
        return StubServer.ok(userView(other, userId));
    }

    /**
     * Latest first: the follows whose `key` is user_id; be_follow_user_name and head_img are those
     * of the other party (`other`), the user shown in the row.
     */
    private synchronized Object followList(StubServer.Request r, String key, String other) {
        List<Map<String, Object>> list = follows.stream()
                .filter(f -> r.get("user_id").equals(f.get(key))).collect(Collectors.toList());
        Collections.reverse(list);
        return page(r, list, f -> {
            Map<String, Object> view = new LinkedHashMap<>(f);
            Map<String, Object> user = users.get((String) f.get(other));
            view.put("be_follow_user_name", user.get("user_name"));
            view.put("head_img", user.get("head_img"));
            return view;
        });
    }

    /** Latest first; the notifications of the page answered are read from then on. */
    private synchronized Object findNotificationList(StubServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>(notifications.getOrDefault(r.get("user_id"), new ArrayList<>()));
        Collections.reverse(list);
        return page(r, list, n -> {
            n.put("read", true);
            return n;
        });
    }

    private Map<String, Object> notification(String type, String from, String content) {
        Map<String, Object> note = new LinkedHashMap<>();
        Map<String, Object> src = users.get(from);
        note.put("notification_type", type);
        note.put("src_user_id", from);
        note.put("src_user_name", src.get("user_name"));
        note.put("src_head_img", src.get("head_img"));
        note.put("content", content);
        note.put("create_time", now());
        for (String key : new String[]{"tips", "topic_id", "reply_id", "parent_reply_id"}) {
            note.put(key, "");
        }
        note.put("read", false);
        return note;
    }

    /** One page of the list as rendered by view, or status NO_MORE past its end. */
    private static <T> Object page(StubServer.Request r, List<T> list, Function<T, Object> view) {
        int size = Math.max(r.getInt("pageSize", 10), 1);
        int from = (Math.max(r.getInt("page", 1), 1) - 1) * size;
        if (from >= list.size()) {
            return StubServer.reply(NO_MORE, "no more", new ArrayList<>());
        }
        return StubServer.ok(list.subList(from, Math.min(list.size(), from + size)).stream()
                .map(view).collect(Collectors.toList()));
    }

    private boolean visible(Map<String, Object> topic, String viewer) {
        String author = (String) topic.get("user_id");
        switch ((Integer) topic.get("visibility")) {
            case 0:
                return true;
            case 1:
                return author.equals(viewer) || followOf(author, viewer) != null;
            case 2:
                return author.equals(viewer) || followOf(viewer, author) != null;
            default:
                return author.equals(viewer);
        }
    }

    private Map<String, Object> userView(String userId, String viewer) {
        Map<String, Object> view = new LinkedHashMap<>(users.get(userId));
        view.put("isFollowed", followOf(viewer, userId) != null ? 1 : 0);
        view.put("follow_total", follows.stream().filter(f -> userId.equals(f.get("user_id"))).count());
        view.put("be_follow_total", follows.stream().filter(f -> userId.equals(f.get("be_follow_user"))).count());
        view.put("new_msg_num", notifications.getOrDefault(userId, new ArrayList<>()).stream()
                .filter(n -> !(Boolean) n.get("read")).count());
        return view;
    }

    private Map<String, Object> topicView(Map<String, Object> topic, String viewer) {
        Map<String, Object> view = new LinkedHashMap<>(topic);
        Map<String, Object> author = users.get((String) topic.get("user_id"));
        view.put("user_name", author.get("user_name"));
        view.put("head_img", author.get("head_img"));
        view.put("sex", author.get("sex"));
        view.put("reply_total", replies.stream().filter(x -> topic.get("topic_id").equals(x.get("topic_id"))).count());
        Set<String> likers = likes.getOrDefault((String) topic.get("topic_id"), new HashSet<>());
        view.put("like_total", likers.size());
        view.put("self_like", likers.contains(viewer) ? 1 : 0);
        view.put("self_favor", favorOf(viewer, (String) topic.get("topic_id")) != null ? 1 : 0);
        return view;
    }

    /** With its author, the name of the user answered, and for a first-level reply its sub-replies' count and last one. */
    private Map<String, Object> replyView(Map<String, Object> reply) {
        Map<String, Object> view = new LinkedHashMap<>(reply);
        Map<String, Object> author = users.get((String) reply.get("user_id"));
        Map<String, Object> answered = users.get((String) reply.get("reply_user"));
        view.put("user_name", author.get("user_name"));
        view.put("head_img", author.get("head_img"));
        view.put("parent_reply_username", answered != null ? answered.get("user_name") : "");
        List<Map<String, Object>> children = replies.stream()
                .filter(x -> reply.get("reply_id").equals(x.get("parent_reply_id"))).collect(Collectors.toList());
        Map<String, Object> last = children.isEmpty() ? null : children.get(children.size() - 1);
        view.put("reply_total", children.size());
        view.put("lastReplyUserName", last != null ? users.get((String) last.get("user_id")).get("user_name") : "");
        view.put("lastReplyContent", last != null ? last.get("content") : "");
        return view;
    }

    private Map<String, Object> followOf(String userId, String followed) {
        return follows.stream().filter(f -> userId.equals(f.get("user_id")) && followed.equals(f.get("be_follow_user")))
                .findFirst().orElse(null);
    }

    private Map<String, Object> favorOf(String userId, String topicId) {
        return favors.stream().filter(f -> userId.equals(f.get("user_id")) && topicId.equals(f.get("topic_id")))
                .findFirst().orElse(null);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        return list.stream().filter(x -> value.equals(x.get(key))).findFirst().orElse(null);
    }
}
