/*
 * A data-free event whose type alone signals a topic refresh.
 */
package com.privetra.microtalk.eventbus

class RefreshTopicEvent
