package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.Topic;

/**
 * Answer to like/cancelTopicLike: the topic with its new count.
 */
public class CancelTopicLikeResp {
    public int status;
    /**
     * Mirrors AddTopicLikeResp; data stays null when the topic is absent.
     */
    public Topic data;
}
