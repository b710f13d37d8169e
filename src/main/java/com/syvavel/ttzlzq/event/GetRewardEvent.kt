/*
 * Holds a TaskModel and an integer reward, same shape as GetRedPacketEvent.
 */
package com.syvavel.ttzlzq.event

import com.syvavel.ttzlzq.model.TaskModel

class GetRewardEvent (var task: TaskModel, var reward:Int)
