/*
 * Pages through the child replies of one parent reply and hands each loaded reply to subscribers
 * through EventBus instead of keeping a list. loadMore asks TopicSecondReplyListRepo for page
 * replyPage of the parent's replies on behalf of the current user. An OK result posts one
 * SecondReplyLoadMoreEvent per reply, then runs the caller's callback and advances the page.
 * NO_MORE only hides load-more and runs the callback. The nested factory builds the view model
 * from a reply and the Application.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.eventbus.HideLoadMoreEvent
import com.privetra.microtalk.eventbus.SecondReplyLoadMoreEvent
import com.privetra.microtalk.model.Reply
import com.privetra.microtalk.repository.TopicReplyListRepoCallback
import com.privetra.microtalk.repository.TopicSecondReplyListRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.utils.LogUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * 二级评论view model，类似于frame架构的presenter
 */
class SecondReplyViewModel(var reply: Reply, var context: Application): AndroidViewModel(context) {
    // 评论分页
    var replyPage = 1

    /**
     * 加载更多数据
     */
    fun loadMore(callback: ()->Unit) {
        LogUtils.d("SecondReplyLoadMoreEvent loadmore")
        // The first argument is the viewer's id; reply.reply_id selects which parent's children
        // are fetched.
        TopicSecondReplyListRepo.findReplyListByParentReplyId(UserRepo.userId(), reply.reply_id, replyPage,
            object: TopicReplyListRepoCallback {
                override fun onResult(status: Int, msg: String, data: ArrayList<Reply>?) {
                    LogUtils.d("SecondReplyLoadMoreEvent status")
                    // Only OK and NO_MORE invoke callback, so for any other status the caller is
                    // never notified.
                    if (status == Config.RESP.OK) {
                        data?.forEach {
                            EventBus.getDefault().post(SecondReplyLoadMoreEvent(it))
                        }
                        data?.also {
                            // A page with fewer rows than PAGESIZE is treated as the last one. For
                            // example, if PAGESIZE were 10 and 7 replies came back, load-more
                            // would be hidden.
                            if (it.size < Config.PAGE.PAGESIZE) {
                                EventBus.getDefault().post(HideLoadMoreEvent(0))
                            }
                        }
                        callback()
                        // The page advances only after a successful response, so a NO_MORE or
                        // failed request leaves replyPage unchanged for the next call.
                        replyPage++
                    } else if (status == Config.RESP.NO_MORE) {
                        EventBus.getDefault().post(HideLoadMoreEvent(0))
                        callback()
                    }
                }
            })
    }

    /**
     * view model factory用来构造view model
     */
    class ViewModelFactory(var reply: Reply, var context: Application): ViewModelProvider.NewInstanceFactory() {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the result is an unchecked cast, so this factory can only
            // serve requests for SecondReplyViewModel.
            return SecondReplyViewModel(reply, context) as T
        }
    }
}
