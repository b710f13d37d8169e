/*
 * Delivers a reply-page result: status code, message and a list that may be null.
 */
package com.privetra.microtalk.repository

import com.privetra.microtalk.model.Reply

interface TopicReplyListRepoCallback {
    fun onResult(status: Int , msg: String , data: ArrayList<Reply>?)
}
