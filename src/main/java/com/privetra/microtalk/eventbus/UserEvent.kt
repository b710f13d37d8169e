/*
 * Carries a User to the event's subscribers.
 */
package com.privetra.microtalk.eventbus

import com.privetra.microtalk.model.User

class UserEvent(val user: User)
