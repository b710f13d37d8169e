/*
 * A data-free event whose type alone signals a login.
 */
package com.privetra.microtalk.eventbus

class UserLoginEvent
