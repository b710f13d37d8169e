/*
 * Carries a message text to be shown as a toast.
 */
package com.privetra.microtalk.eventbus

class ToastEvent(val message: String)
