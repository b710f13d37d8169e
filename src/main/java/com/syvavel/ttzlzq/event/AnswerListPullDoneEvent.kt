package com.syvavel.ttzlzq.event

/**
 * Carries the status (Config.RESP) after the pull that loaded a page of the answer or cash-record list has finished.
 */
class AnswerListPullDoneEvent(var status: Int)
