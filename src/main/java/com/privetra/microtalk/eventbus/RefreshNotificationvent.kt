/*
 * A notification-refresh event. list is a constructor parameter only, not a property.
 */
package com.privetra.microtalk.eventbus

import com.privetra.microtalk.model.Notification

class RefreshNotificationvent(list: ArrayList<Notification>)
