/*
 * Holds the status code of an add-follow result for refreshing the user.
 */
package com.privetra.microtalk.eventbus

class RefreshUserAddFollowEvent(val status: Int)
