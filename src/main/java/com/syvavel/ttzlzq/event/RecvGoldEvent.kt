/*
 * Carries one integer gold amount in a mutable gold property.
 */
package com.syvavel.ttzlzq.event

class RecvGoldEvent(var gold:Int)
