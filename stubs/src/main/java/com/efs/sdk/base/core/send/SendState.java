package com.efs.sdk.base.core.send;

/**
 * Stand-in for the efs SDK's SendState (not served by any registry here): whether the disk can
 * still take records.
 */
public class SendState {
    private static final SendState INSTANCE = new SendState();
    public volatile boolean diskAvailable = true;

    public static SendState getInstance() {
        return INSTANCE;
    }
}
