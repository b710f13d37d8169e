/*
 * Plain holder for a reply: an int status, a message string and a list of TaskModel entries.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.TaskModel;

import java.util.ArrayList;

public class TaskListResp {
    public int status;
    public String msg;
    public ArrayList<TaskModel> data;
}
