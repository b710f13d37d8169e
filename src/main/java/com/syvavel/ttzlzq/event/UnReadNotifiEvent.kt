package com.syvavel.ttzlzq.event

/**
 * Carries the number of unread notifications.
 */
class UnReadNotifiEvent(var count: Int)
