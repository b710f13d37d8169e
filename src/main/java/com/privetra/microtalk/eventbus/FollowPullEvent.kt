/*
 * A follow-list pull event. action is a plain constructor parameter, not a property.
 */
package com.privetra.microtalk.eventbus

class FollowPullEvent(action: Int)
