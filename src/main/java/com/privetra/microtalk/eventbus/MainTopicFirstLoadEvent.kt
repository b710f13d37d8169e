/*
 * Holds the status code of the first main-topic list load.
 */
package com.privetra.microtalk.eventbus

class MainTopicFirstLoadEvent(val status: Int)
