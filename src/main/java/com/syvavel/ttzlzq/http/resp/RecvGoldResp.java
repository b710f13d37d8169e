/*
 * Plain holder for a reply: an int status, a message, an int gold and one User payload.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.User;

public class RecvGoldResp {
    public int status;
    public String msg;
    public int gold;
    public User data;
}
