package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.User;
import java.util.ArrayList;

/**
 * One page of users found by name.
 */
public class SearchUserResp {
    public int status;
    /**
     * data is null, not an empty list, when the answer lacks it.
     */
    public ArrayList<User> data;
}
