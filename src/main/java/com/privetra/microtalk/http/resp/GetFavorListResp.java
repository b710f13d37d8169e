package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.Topic;
import java.util.ArrayList;

/**
 * One page of a user's favourite topics.
 */
public class GetFavorListResp {
    public int status;
    public String msg;
    /**
     * data has no default list, so it is null, not empty, when the key is missing.
     */
    public ArrayList<Topic> data;
}
