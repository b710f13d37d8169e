/*
 * Plain holder for a reply: a message, an int status and a list of GetCashRecord entries.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.GetCashRecord;

import java.util.ArrayList;

public class GetcashRecordsResp {
    public String msg;
    public int status;
    public ArrayList<GetCashRecord> data;
}
