package com.syvavel.ttzlzq.event

/**
 * Carries the status (Config.RESP) after the step-count ranking has loaded.
 */
class DtphEvent(var status: Int)
