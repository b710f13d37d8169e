package com.syvavel.ttzlzq.event

import com.syvavel.ttzlzq.model.User

/**
 * Carries the opponent found for a battle.
 */
class MatchUserEvent(var user: User)
