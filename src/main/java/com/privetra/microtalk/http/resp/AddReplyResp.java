package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.Topic;

/**
 * Answer to reply/addReply: the replied topic with its new count.
 */
public class AddReplyResp {
    public int status;
    public String msg;
    /**
     * data has no default, so it stays null unless the topic is sent.
     */
    public Topic data;
}
