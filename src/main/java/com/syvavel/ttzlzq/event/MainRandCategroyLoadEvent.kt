package com.syvavel.ttzlzq.event

/**
 * Carries the status (Config.RESP) after the random categories of the home page have loaded.
 */
class MainRandCategroyLoadEvent(var status: Int)
