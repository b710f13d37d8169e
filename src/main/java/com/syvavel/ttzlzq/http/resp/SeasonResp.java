/*
 * Plain holder for a reply: an int status, a message string and one ConfigModel payload.
 */
package com.syvavel.ttzlzq.http.resp;

import com.syvavel.ttzlzq.model.ConfigModel;

public class SeasonResp {
    public int status;
    public String msg;
    public ConfigModel data;
}
