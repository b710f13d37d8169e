package com.privetra.microtalk.http.resp;

/**
 * Answer to topic/addTopic.
 */
public class AddTopicResp {
    /**
     * There is no data field; status and msg are all this answer yields.
     */
    public int status;
    public String msg;
}
