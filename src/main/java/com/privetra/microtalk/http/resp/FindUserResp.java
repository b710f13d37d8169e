package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.User;

/**
 * One user as seen by the requesting user (also the answer to follow and unfollow).
 */
public class FindUserResp {
    public int status;
    /**
     * data has no default, so it stays null when no user is sent.
     */
    public User data;
}
