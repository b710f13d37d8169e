package com.qq.e.comm.util;

/**
 * Stand-in for the GDT ad SDK's AdError (not served by any registry here): why no ad came.
 */
public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
