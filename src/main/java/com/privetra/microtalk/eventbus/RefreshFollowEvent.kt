/*
 * A data-free event whose type alone signals a follow refresh.
 */
package com.privetra.microtalk.eventbus

class RefreshFollowEvent
