package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.Topic;

/**
 * One topic as seen by the requesting user.
 */
public class RefreshTopicResp {
    public int status;
    /**
     * data has no default, so it stays null when no topic is sent.
     */
    public Topic data;
}
