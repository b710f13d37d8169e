/*
 * A no-argument callback that MicroTalkBuilder.build registers with MicroTalk when one is set.
 */
package com.privetra.microtalk.core;

public interface LoginCallback {

    void onResult();
}
