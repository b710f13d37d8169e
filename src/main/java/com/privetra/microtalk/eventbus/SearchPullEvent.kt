/*
 * A search pull event. action is a constructor parameter only, not a property.
 */
package com.privetra.microtalk.eventbus

class SearchPullEvent(action: Int)
