/*
 * Plain holder for a reply that carries only a message and a status code, with no payload.
 */
package com.syvavel.ttzlzq.http.resp;

public class FeedbackResp {
    public String msg;
    public int status;
}
