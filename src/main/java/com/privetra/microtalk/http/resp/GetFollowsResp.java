package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.Follow;
import java.util.ArrayList;

/**
 * One page of follows or followers.
 */
public class GetFollowsResp {
    public int status;
    /**
     * data is null, not an empty list, when the answer lacks it.
     */
    public ArrayList<Follow> data;
}
