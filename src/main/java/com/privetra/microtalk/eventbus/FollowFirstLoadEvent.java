/*
 * An immutable event holding the status code of the first follow-list load.
 */
package com.privetra.microtalk.eventbus;

public class FollowFirstLoadEvent {
    private final int status;

    public FollowFirstLoadEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
