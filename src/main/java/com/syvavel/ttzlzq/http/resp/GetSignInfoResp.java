/*
 * Plain holder for a reply: a message, an int status, a list of SignRecord entries and a separate
 * int has_sign.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.SignRecord;

import java.util.ArrayList;

public class GetSignInfoResp {
    public String msg;
    public int status;
    public ArrayList<SignRecord> data;
    public int has_sign;
}
