package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's MobclickAgent (not served by any registry here): keeps the logged events
 * with their attributes in memory, in order, and the page that is resumed.
 */
public class MobclickAgent {
    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    public static volatile String resumedPage;

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        EVENTS.add(new Event(eventId, attributes));
    }

    public static void onResume(Context context) {
        resumedPage = context.getClass().getName();
    }

    public static void onPause(Context context) {
        resumedPage = null;
    }

    public static class Event {
        public final String id;
        public final Map<String, String> attributes;

        Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes == null ? new HashMap<>() : new HashMap<>(attributes);
        }
    }
}
