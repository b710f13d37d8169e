/*
 * Carries three mutable integers: status, result and reward, in that order.
 */
package com.syvavel.ttzlzq.event

class SjdtAnswerEvent(var status:Int, var result:Int, var reward: Int)
