package com.efs.sdk.base.core.report;

import com.efs.sdk.base.core.model.StatRecord;
import com.efs.sdk.base.core.send.Sender;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the efs SDK's MessageBuilder (not served by any registry here): builds the SDK's own
 * "wa" statistics records, which its reporter, when one is set, sends.
 */
public class MessageBuilder {
    public volatile Sender reporter;

    public static class Holder {
        private static final MessageBuilder INSTANCE = new MessageBuilder();

        public static MessageBuilder getInstance() {
            return INSTANCE;
        }
    }

    /** A "wa" record whose payload is {@code key=value}. */
    public StatRecord build(String key, int value) {
        StatRecord record = new StatRecord();
        record.header.logType = "wa";
        record.data = (key + "=" + value).getBytes(StandardCharsets.UTF_8);
        return record;
    }
}
