package com.privetra.microtalk.eventbus

/**
 * The task list has loaded.
 */
class TaskLoaded
