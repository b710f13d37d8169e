/*
 * Receives a result code and message; MicroTalkBuilder.build hands one to MicroTalk's init.
 */
package com.privetra.microtalk.core;

public interface BuildCallback {

    void onResult(int code, String message);
}
