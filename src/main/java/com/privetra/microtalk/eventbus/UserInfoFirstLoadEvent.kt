/*
 * Holds the status code of the first user-info load.
 */
package com.privetra.microtalk.eventbus

class UserInfoFirstLoadEvent(val status: Int)
