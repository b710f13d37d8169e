/*
 * A pull event whose action code subscribers can read.
 */
package com.privetra.microtalk.eventbus

class PullEvent(val action: Int)
