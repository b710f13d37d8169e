package com.syvavel.ttzlzq.event

/**
 * Carries the status (Config.RESP) after the first page of notifications has loaded.
 */
class NotificationFirstLoadedEvent(var status: Int)
