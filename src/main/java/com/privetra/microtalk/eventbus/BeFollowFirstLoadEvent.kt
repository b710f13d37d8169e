/*
 * Holds the status code of the first be-follow list load.
 */
package com.privetra.microtalk.eventbus

class BeFollowFirstLoadEvent(val status: Int)
