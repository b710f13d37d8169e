package com.efs.sdk.base.core.model;

/**
 * Stand-in for the efs SDK's StatRecord (not served by any registry here): one log record, with
 * its control flags, header and payload.
 */
public class StatRecord {
    public Control control = new Control();
    public Header header = new Header();
    public byte[] data;

    public static class Control {
        /** The record skips the checks and the send, going straight to the next handler. */
        public boolean bypass;
    }

    public static class Header {
        public String logType;
        public int dataType;
        /** Which registered {@link com.efs.sdk.base.core.send.Sender} sends the record. */
        public String senderType;
    }
}
