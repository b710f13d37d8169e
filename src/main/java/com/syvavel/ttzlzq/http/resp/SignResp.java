/*
 * Plain holder for a reply: a message string, an int status and one User payload.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.User;

public class SignResp {
    public String msg;
    public int status;
    public User data;

}
