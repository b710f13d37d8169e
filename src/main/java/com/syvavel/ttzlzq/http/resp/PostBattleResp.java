/*
 * Plain holder for a reply: an int status, one User payload and a message string.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.User;

public class PostBattleResp {
    public int status;
    public User data;
    public String msg;
}
