/*
 * Plain holder for a reply: an int status, a message string and one Analyse payload.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.Analyse;

public class AnswerDetailResp {
    public int status;

    public String msg;

    public Analyse data;
}
