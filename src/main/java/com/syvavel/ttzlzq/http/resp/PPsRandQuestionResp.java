/*
 * Plain holder for a reply: an int status, a message string and one Question payload.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.Question;

public class PPsRandQuestionResp {
    public int status;
    public String msg;
    public Question data;
}
