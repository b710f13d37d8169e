package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.Topic;

/**
 * Answer to like/addTopicLike: the topic with its new count.
 */
public class AddTopicLikeResp {
    /**
     * There is no msg field; only status and the updated topic are kept.
     */
    public int status;
    public Topic data;
}
