package com.privetra.microtalk.model;

/**
 * A notification for the user: notification_type "reply" or "follow", sent by src_user_id; for a
 * reply, the ids of the topic, the reply and its parent reply.
 */
public class Notification {
    public String notification_type = "";
    public String src_user_id = "";
    public String src_user_name = "";
    public String src_head_img = "";
    public String content = "";
    public String tips = "";
    public String create_time = "";
    /**
     * These three ids apply to "reply" notifications; for "follow" only the src_user fields
     * describe it.
     */
    public String topic_id = "";
    public String reply_id = "";
    public String parent_reply_id = "";
}
