/*
 * Carries the one Topic whose displayed state is to be refreshed.
 */
package com.privetra.microtalk.eventbus

import com.privetra.microtalk.model.Topic

class RefreshOneTopicEvent(val topic: Topic)
