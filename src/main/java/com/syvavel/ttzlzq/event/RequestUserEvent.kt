/*
 * Marker class with no properties; only its type carries meaning.
 */
package com.syvavel.ttzlzq.event

class RequestUserEvent
