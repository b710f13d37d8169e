package com.syvavel.ttzlzq.event

/**
 * Marker event with no data: the home page categories loaded for the first time.
 */
class MainCategroyFirstLoadEvent
