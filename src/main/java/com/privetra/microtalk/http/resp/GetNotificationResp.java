package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.Notification;
import java.util.ArrayList;

/**
 * One page of the user's notifications.
 */
public class GetNotificationResp {
    public int status;
    /**
     * data is null, not an empty list, when the answer lacks it.
     */
    public ArrayList<Notification> data;
}
