/*
 * Drives the reply list of one topic. loadMore fetches the page at replyPage from
 * TopicReplyListRepo and posts each reply as its own ReplyLoadMoreEvent. reloadTopic fetches the
 * topic itself again through TopicRepo. A page shorter than Config.PAGE.PAGESIZE, or a NO_MORE
 * reply, posts HideLoadMoreEvent. resetLoadPage makes the next loadMore start again from page one.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.eventbus.HideLoadMoreEvent
import com.privetra.microtalk.eventbus.ReplyFirstLoadEvent
import com.privetra.microtalk.eventbus.ReplyLoadMoreEvent
import com.privetra.microtalk.model.Reply
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.TopicReplyListRepo
import com.privetra.microtalk.repository.TopicReplyListRepoCallback
import com.privetra.microtalk.repository.TopicRepo
import com.privetra.microtalk.repository.UserRepo

import org.greenrobot.eventbus.EventBus

class ReplyViewModel(topic: Topic, context: Application) : AndroidViewModel(context) {

    var context: Application
    var topic : Topic

    var isFirstLoaded = false
    /**
     * Rises only after an OK reply, so a NO_MORE or failed request asks for the same page again
     * next time.
     */
    var replyPage: Int = 1

    init {
        this.context = context
        this.topic = topic
        initReplyList()
    }

    fun initReplyList() {

    }

    fun resetLoadPage() {
        replyPage = 1
    }

    /**
     * callback runs on OK and NO_MORE replies; any other status leaves it uncalled.
     */
    fun loadMore(callback: () -> Unit) {

        TopicReplyListRepo.findReplyList(
            user_id = UserRepo.userId(),
            topic_id = topic.topic_id,
            page = replyPage,
            object : TopicReplyListRepoCallback {

                override fun onResult(status: Int, msg: String, data: ArrayList<Reply>?) {

                    if (status == Config.RESP.OK) {

                        data?.let {
                            it.forEach {
                                EventBus.getDefault()
                                    .post(ReplyLoadMoreEvent(it))
                            }

                            // If the page size were 20, a reply of 12 items would post twelve
                            // load-more events and then one hide event.
                            if (it.size < Config.PAGE.PAGESIZE) {
                                EventBus.getDefault()
                                    .post(
                                        HideLoadMoreEvent(0)
                                    )
                            }
                        }

                        //重置刷新状态
                        callback.invoke()

                        //Page+1
                        replyPage += 1

                    } else if (status == Config.RESP.NO_MORE) {

                        EventBus.getDefault()
                            .post(
                                HideLoadMoreEvent(0)
                            )

                        //重置刷新状态
                        callback.invoke()

                    }
                }

            })


    }

    fun reloadTopic(callback: (status: Int, topic: Topic?) -> Unit) {
        // Only a non-null topic sets isFirstLoaded and posts OK. A null topic posts NO_MORE
        // without setting the flag, so a later call can still post OK. The callback always gets
        // the raw status and data.
        TopicRepo.findTopicByTopicId(UserRepo.userId(), topic.topic_id) { status, data ->
            if (!isFirstLoaded) {
                data?.let {
                    isFirstLoaded = true
                    EventBus.getDefault().post(ReplyFirstLoadEvent(Config.RESP.OK))
                } ?: EventBus.getDefault().post(
                    ReplyFirstLoadEvent(Config.RESP.NO_MORE)
                )
            }
            callback.invoke(status, data)
        }
    }

    /**
     * Stores the topic and application so each created model is bound to that topic.
     */
    class ViewModelFactory(var topic : Topic, var context: Application): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ReplyViewModel(topic,context) as T
        }
    }

}
