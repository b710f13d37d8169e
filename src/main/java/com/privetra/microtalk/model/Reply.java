package com.privetra.microtalk.model;

import java.io.Serializable;

/**
 * A reply to a topic (parent_reply_id empty) or under a first-level reply; field names are the
 * JSON keys. reply_user and to_reply_id name the user and reply answered.
 */
public class Reply implements Serializable {
    public String reply_id = "";
    public String topic_id = "";
    public String user_id = "";
    public String user_name = "";
    public String head_img = "";
    public String content = "";
    public String create_time = "";
    public String reply_user = "";
    /**
     * to_reply_id is the reply answered, which may differ from parent_reply_id, the first-level
     * reply it sits under.
     */
    public String to_reply_id = "";
    public String parent_reply_id = "";
    public String parent_reply_username = "";
    public String lastReplyUserName = "";
    public String lastReplyContent = "";
    /**
     * reply_total starts at 0 when nothing sets it.
     */
    public int reply_total;
}
