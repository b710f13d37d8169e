package com.efs.sdk.base.core.send;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the efs SDK's SendController (not served by any registry here): the senders by
 * sender type, and whether the disk limit has been reported.
 */
public class SendController {
    public volatile boolean diskLimitReported;
    public final SenderRegistry senderRegistry = new SenderRegistry();

    public static class Holder {
        private static final SendController INSTANCE = new SendController();

        public static SendController getInstance() {
            return INSTANCE;
        }
    }

    public static class SenderRegistry {
        public final Map<String, Sender> senders = new ConcurrentHashMap<>();

        public Sender getSender(String senderType) {
            return senderType == null ? null : senders.get(senderType);
        }
    }
}
