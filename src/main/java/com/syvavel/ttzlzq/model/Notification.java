package com.syvavel.ttzlzq.model;

/**
 * A message to the user (cash-out, invite, reward); is_read is 0 until the user has listed it.
 */
public class Notification {
    public String title;
    public String content;
    public String create_time;
    /**
     * Any value other than 0 hides the unread mark in the messages list.
     */
    public int is_read;
}
