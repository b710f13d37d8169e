package com.privetra.microtalk.model;

/**
 * One follow: user_id follows be_follow_user. be_follow_user_name and head_img describe the other
 * party of the list it comes in (the followed user, or the follower in a followers list).
 */
public class Follow {
    /**
     * The empty-string defaults keep a freshly built Follow free of null strings.
     */
    public String user_id = "";
    public String be_follow_user = "";
    public String be_follow_user_name = "";
    public String head_img = "";
    public String create_time = "";
}
