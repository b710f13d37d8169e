/*
 * An event carrying the Follow record of a cancelled follow. The reference is stored as given.
 */
package com.privetra.microtalk.eventbus;

import com.privetra.microtalk.model.Follow;

public class CancelFollowEvent {
    private final Follow follow;

    public CancelFollowEvent(Follow follow) {
        this.follow = follow;
    }

    public Follow getFollow() {
        return follow;
    }
}
