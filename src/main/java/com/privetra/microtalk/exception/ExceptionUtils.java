package com.privetra.microtalk.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {

    /** The throwable's stack trace as printStackTrace would print it. */
    public static String getStackTraceAsString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // The output includes the cause chain. A null throwable throws NullPointerException here.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
