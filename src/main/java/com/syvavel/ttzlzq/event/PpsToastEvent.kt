/*
 * Carries one non-null message string in a mutable msg property.
 */
package com.syvavel.ttzlzq.event

class PpsToastEvent(var msg: String)
