/*
 * Holds the status code of the first reply-list load.
 */
package com.privetra.microtalk.eventbus

class ReplyFirstLoadEvent(val status: Int)
