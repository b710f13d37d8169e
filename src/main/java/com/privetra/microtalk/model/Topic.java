package com.privetra.microtalk.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A topic of the feed as the server sends it, seen by the requesting user (self_like, self_favor);
 * field names are the JSON keys. Passed between screens as a Serializable extra.
 */
public class Topic implements Serializable {
    public String topic_id = "";
    public String user_id = "";
    public String user_name = "";
    public String head_img = "";
    public int sex;
    public String topic_name = "";
    public String content = "";
    /**
     * Starts as an empty list, and copy() keeps it when the other topic's images is null.
     */
    public ArrayList<String> images = new ArrayList<>();
    public String create_time = "";
    public int reply_total;
    public int like_total;
    public int self_like;
    public int self_favor;
    // 0 public, 1 people the author follows, 2 the author's followers, 3 the author only
    public int visibility;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Takes over the fields of a topic the server sent back, in place; a null topic is ignored. */
    public void copy(Topic other) {
        if (other == null) {
            return;
        }
        // Fields are assigned one by one so that existing references to this topic see the new
        // values.
        topic_id = other.topic_id;
        user_id = other.user_id;
        user_name = other.user_name;
        head_img = other.head_img;
        sex = other.sex;
        topic_name = other.topic_name;
        content = other.content;
        // A null list from the server keeps the current one, so copy never makes images null.
        if (other.images != null) {
            // The list is shared with other, not duplicated; a change through either shows in
            // both.
            images = other.images;
        }
        create_time = other.create_time;
        reply_total = other.reply_total;
        like_total = other.like_total;
        self_like = other.self_like;
        self_favor = other.self_favor;
        visibility = other.visibility;
    }
}
