/*
 * Wraps a single Question instance in a mutable question property.
 */
package com.syvavel.ttzlzq.event

import com.syvavel.ttzlzq.model.Question

class PpsRandQuestionEvent(var question: Question)
