package com.efs.sdk.base.core.send;

import com.efs.sdk.base.core.model.StatRecord;

/**
 * Stand-in for the efs SDK's Sender (not served by any registry here): sends a record on.
 */
public interface Sender {
    void send(StatRecord statRecord);
}
