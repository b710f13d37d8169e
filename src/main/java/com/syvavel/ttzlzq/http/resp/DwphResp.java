/*
 * Plain holder for a reply: an int status, a message string and a list of User entries.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.User;

import java.util.ArrayList;

public class DwphResp {
    public int status;
    public String msg;
    public ArrayList<User> data;
}
