/*
 * Public fields named after the JSON keys of a reply-page response.
 */
package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.Reply;
import java.util.ArrayList;

/**
 * One page of replies.
 */
public class GetTopicReplyResp {
    public int status;
    public String msg;
    public ArrayList<Reply> data;
}
