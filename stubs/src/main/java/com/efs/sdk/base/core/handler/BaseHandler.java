package com.efs.sdk.base.core.handler;

import com.efs.sdk.base.core.model.StatRecord;

/**
 * Stand-in for the efs SDK's BaseHandler (not served by any registry here): one link of the chain
 * of handlers a record passes through.
 */
public abstract class BaseHandler {
    private BaseHandler next;

    public abstract void handle(StatRecord statRecord);

    /** Sets the handler after this one and returns it, so a chain reads a.setNext(b).setNext(c). */
    public BaseHandler setNext(BaseHandler handler) {
        next = handler;
        return handler;
    }

    protected void passToNext(StatRecord statRecord) {
        if (next != null) {
            next.handle(statRecord);
        }
    }
}
