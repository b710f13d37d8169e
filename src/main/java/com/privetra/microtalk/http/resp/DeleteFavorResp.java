package com.privetra.microtalk.http.resp;

/**
 * Answer to favor/cancelFavor.
 */
public class DeleteFavorResp {
    /**
     * Only the status of this answer is read into the object.
     */
    public int status;
}
