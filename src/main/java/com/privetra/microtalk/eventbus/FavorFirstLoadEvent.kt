/*
 * Holds the status code of the first favour-list load.
 */
package com.privetra.microtalk.eventbus

class FavorFirstLoadEvent(val status: Int)
