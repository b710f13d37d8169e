package com.syvavel.ttzlzq.event

/**
 * Carries the status (Config.RESP) after the questions of a random quiz have loaded.
 */
class SjdtLoadQuestionEvent(var status: Int)
