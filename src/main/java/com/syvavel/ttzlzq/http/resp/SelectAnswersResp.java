/*
 * Plain holder for a reply: an int status, a message string and a list of Analyse entries.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.Analyse;

import java.util.ArrayList;

public class SelectAnswersResp {
    public int status;
    public String msg;
    public ArrayList<Analyse> data;
}
