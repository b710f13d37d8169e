/*
 * Holds the status code of a cancel-follow result for refreshing the user.
 */
package com.privetra.microtalk.eventbus

class RefreshUserCancelFollowEvent(val status: Int)
