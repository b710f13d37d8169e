package com.syvavel.ttzlzq.event

/**
 * Carries the status (Config.RESP) after the rank-tier ranking has loaded.
 */
class DwphEvent(var status: Int)
