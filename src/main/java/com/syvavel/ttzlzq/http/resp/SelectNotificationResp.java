/*
 * Plain holder for a reply: an int status, a message string and a list of Notification entries.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.Notification;

import java.util.ArrayList;

public class SelectNotificationResp {
    public int status;
    public String msg;
    public ArrayList<Notification> data;
}
