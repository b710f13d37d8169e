/*
 * Holds the status code of the first notification-list load.
 */
package com.privetra.microtalk.eventbus

class NotificationFirstLoadEvent(val status: Int)
