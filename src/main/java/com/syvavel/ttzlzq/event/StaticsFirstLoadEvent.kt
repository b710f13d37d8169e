/*
 * Carries a mutable isTest flag and an integer status value.
 */
package com.syvavel.ttzlzq.event

class StaticsFirstLoadEvent(var isTest: Boolean, var status:Int)
