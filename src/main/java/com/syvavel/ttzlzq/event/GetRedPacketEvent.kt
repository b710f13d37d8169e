/*
 * Pairs a TaskModel with an integer reward amount; both are mutable.
 */
package com.syvavel.ttzlzq.event

import com.syvavel.ttzlzq.model.TaskModel

class GetRedPacketEvent(
    var task: TaskModel,
    var reward: Int
)
