package com.privetra.microtalk.eventbus

/**
 * Carries the status (Config.RESP) of the first task-list load.
 */
class TaskFirstLoaded(var status: Int)
