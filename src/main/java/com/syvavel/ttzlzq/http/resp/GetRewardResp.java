/*
 * Plain holder for a reply: a TaskModel payload, an int status, a separate int reward and a
 * message.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.TaskModel;

public class GetRewardResp {
    public TaskModel data;
    public int status;
    public int reward;
    public String msg;


}
