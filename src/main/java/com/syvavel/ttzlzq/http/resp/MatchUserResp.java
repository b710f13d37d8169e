/*
 * Plain holder for a reply: an int status and a message, with two separate User fields named user
 * and data.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.User;

public class MatchUserResp {
    public int status;
    public String msg;
    public User user;
    public User data;
}
