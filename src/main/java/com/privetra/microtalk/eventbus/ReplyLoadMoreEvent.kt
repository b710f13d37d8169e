/*
 * Carries the reply a load-more is for. It may be null.
 */
package com.privetra.microtalk.eventbus

import com.privetra.microtalk.model.Reply

class ReplyLoadMoreEvent(val reply: Reply?)
