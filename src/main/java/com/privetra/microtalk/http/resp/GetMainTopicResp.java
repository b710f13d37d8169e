package com.privetra.microtalk.http.resp;

import com.privetra.microtalk.model.Topic;
import java.util.ArrayList;

/**
 * One page of topics (also the answer to topic/deleteTopic, read for its status).
 */
public class GetMainTopicResp {
    public int status;
    public String msg;
    /**
     * data is null, not empty, when the answer lacks it, as for deleteTopic.
     */
    public ArrayList<Topic> data;
}
