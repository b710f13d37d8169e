package com.privetra.microtalk.eventbus

/**
 * The sign-in records have loaded.
 */
class SignInfoLoaded
