/*
 * Plain holder for a reply: an int status, a message string and one User payload.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.User;

public class ModifyUserResp {
    public int status;
    public String msg;
    public User data;
}
