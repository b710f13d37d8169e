package com.privetra.microtalk.model;

/**
 * A MicroTalk user as the server sends it; isFollowed is 1 when the requesting user follows them.
 */
public class User {
    public String user_id = "";
    public String user_name = "";
    public String head_img = "";
    public int sex;
    public int isFollowed;
    /**
     * follow_total counts whom the user follows; be_follow_total counts their followers.
     */
    public int follow_total;
    public int be_follow_total;
    public int new_msg_num;
    public String create_time = "";
}
