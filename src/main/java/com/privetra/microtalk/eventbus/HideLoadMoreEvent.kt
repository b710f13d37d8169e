/*
 * A hide-load-more event. action is a constructor parameter only, not a property.
 */
package com.privetra.microtalk.eventbus

class HideLoadMoreEvent(action: Int)
