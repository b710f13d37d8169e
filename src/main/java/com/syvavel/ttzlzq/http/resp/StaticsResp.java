/*
 * Plain holder for a reply: a message, an int status and three separate Analyse lists for answer,
 * rate and category statics, with no single data field.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.Analyse;

import java.util.ArrayList;

public class StaticsResp {
    public String msg;
    public int status;
    public ArrayList<Analyse> answer_statics;
    public ArrayList<Analyse> rate_statics;
    public ArrayList<Analyse> category_statics;
}
