/*
 * Plain holder for a reply: a message string, an int status and one TaskModel payload.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.TaskModel;

public class GetRedPacketTaskResp {
    public String msg;
    public int status;
    public TaskModel data;
}
