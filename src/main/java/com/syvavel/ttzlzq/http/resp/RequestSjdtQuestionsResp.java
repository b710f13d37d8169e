/*
 * Plain holder for a reply: an int status, a message string and a list of Question entries.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.Question;

import java.util.ArrayList;

public class RequestSjdtQuestionsResp {
    public int status;
    public String msg;
    public ArrayList<Question> data;
}
