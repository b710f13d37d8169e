package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.Favor;

/**
 * Answer to favor/addFavor: the favourite record.
 */
public class AddFavorResp {
    public int status;
    public String msg;
    /**
     * data has no default, so it stays null when the answer carries no record.
     */
    public Favor data;
}
