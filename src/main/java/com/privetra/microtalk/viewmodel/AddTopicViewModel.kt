/*
 * Checks the text of one in-memory Topic and only then passes it to AddTopicRepo. Rejections go to
 * the same (status, message) callback that the repository receives. Callers fill in topic.content
 * before calling addTopic.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.AddTopicRepo

class AddTopicViewModel : AndroidViewModel {

    public var context : Application
    public var replyPage = 1
    public lateinit var topic : Topic

    constructor(context: Application) : super(context) {
        this.context = context
        topic = Topic()
    }

    fun addTopic(callback : (Int, String)->Unit) {

        if (TextUtils.isEmpty(topic.content)) {
            callback.invoke(Config.RESP.ERROR, context.getString(R.string.microtalk_not_allow_empty))
            return
        }

        // TextUtils.isEmpty already rejected null and empty content, so this check only caps the
        // length: 99 characters pass and 100 are refused.
        if (topic.content.length >= 100) {
            callback.invoke(Config.RESP.ERROR, context.getString(R.string.microtalk_content_too_long))
            return
        }

        AddTopicRepo.addTopic(topic, callback)
    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory()
    {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T
        {
            return AddTopicViewModel(context) as T
        }
    }
}
