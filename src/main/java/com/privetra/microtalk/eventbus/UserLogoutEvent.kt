/*
 * A data-free event whose type alone signals a logout.
 */
package com.privetra.microtalk.eventbus

class UserLogoutEvent
