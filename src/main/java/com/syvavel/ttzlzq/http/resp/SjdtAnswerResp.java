/*
 * Plain holder for a reply: a message, an int status, int result and reward, and a User stored
 * under user rather than data.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.User;

public class SjdtAnswerResp {
    public String msg;
    public int status;
    public int result;
    public User user;
    public int reward;
}
