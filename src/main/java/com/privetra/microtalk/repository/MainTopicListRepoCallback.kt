/*
 * Receives the feed status, message and topics, with the list null when the request fails.
 */
package com.privetra.microtalk.repository

import com.privetra.microtalk.model.Topic

interface MainTopicListRepoCallback {
    fun onResult(status: Int, msg: String, data: ArrayList<Topic>?)
}
