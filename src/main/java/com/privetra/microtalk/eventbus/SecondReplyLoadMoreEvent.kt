/*
 * Carries the reply a second-level load-more is for. It may be null.
 */
package com.privetra.microtalk.eventbus

import com.privetra.microtalk.model.Reply

class SecondReplyLoadMoreEvent(val reply: Reply?)
