package com.syvavel.ttzlzq.event

/**
 * Carries the status (Config.RESP) after the first page of the answer or cash-record list has loaded.
 */
class AnswerViewFirstLoadedEvent(var status: Int)
