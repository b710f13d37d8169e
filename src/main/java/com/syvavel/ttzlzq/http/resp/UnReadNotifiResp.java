/*
 * Plain holder for a reply: an int status, a message and an int count, with no data payload.
 */
package com.syvavel.ttzlzq.http.resp;

public class UnReadNotifiResp {
    public int status;
    public String msg;
    public int count;
}
