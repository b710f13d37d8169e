package com.syvavel.ttzlzq.event

/**
 * Carries the status (Config.RESP) after the pull that loaded a page of notifications has finished.
 */
class NotificationListPullDoneEvent(var status: Int)
