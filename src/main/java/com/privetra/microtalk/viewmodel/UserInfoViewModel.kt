/*
 * Holds one user's profile and that user's topic list, as seen by the logged-in user from
 * UserRepo.userId(). Constructing the view model starts the profile fetch, and a successful result
 * is stored in user and broadcast as a UserEvent. dealFollow checks login, then follows or
 * unfollows based on the stored user. Either path replaces user with the server's copy and posts a
 * refresh event. fetchUserTopicList requests page topicPage, and the shared loadTopicCallback
 * appends results to the observable topics list, advances the page and reports the first-load
 * outcome.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.eventbus.PullEvent
import com.privetra.microtalk.eventbus.RefreshUserAddFollowEvent
import com.privetra.microtalk.eventbus.RefreshUserCancelFollowEvent
import com.privetra.microtalk.eventbus.UserEvent
import com.privetra.microtalk.eventbus.UserInfoFirstLoadEvent
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.model.User
import com.privetra.microtalk.repository.FollowRepo
import com.privetra.microtalk.repository.MainTopicListRepoCallback
import com.privetra.microtalk.repository.TopicRepo
import com.privetra.microtalk.repository.UserRepo

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class UserInfoViewModel(var context: Application, var userId: String): AndroidViewModel(context) {
    /**
     * Stays null until the profile fetch succeeds, and dealFollow does nothing while it is null.
     */
    var user: User? = null
    var isFirstLoaded = false // 第一次加载不需要重复加载
    /**
     * 用户主题数据列表，observable list形式
     */
    var topics = ObservableArrayList<Topic>()
    /**
     * 主题分页
     */
    var topicPage = 1
    /**
     * 重加载标志，用户主题列表重新下拉时清空原本的列表
     */
    var reloadFlag = false

    /**
     * This runs during construction, so the profile request is issued as soon as the factory
     * creates the view model. info!! assumes an OK status always comes with a user.
     */
    init {
        initUserInfo { status, info ->
            if (status == Config.RESP.OK) {
                user = info
                EventBus.getDefault().post(UserEvent(info!!))
            }
        }
    }

    /**
     * 从服务端拉去用户信息
     * @param callback 回调
     */
    fun initUserInfo(callback: (status: Int, user: User?)->Unit) {
        // The first id is the viewer and userId is the profile being shown, so the result can
        // carry the viewer's follow state.
        UserRepo.findUserInfo(UserRepo.userId(), userId, callback)
    }

    /**
     * 关注
     */
    fun addFollow() {
        // On OK with a null user the old user is kept, but the refresh event is still posted.
        FollowRepo.addFollow(UserRepo.userId(), userId) { status: Int, user: User? ->
            if (status == Config.RESP.OK) {
                user?.also {
                    this@UserInfoViewModel.user = it
                }
                EventBus.getDefault().post(RefreshUserAddFollowEvent(Config.RESP.OK))
            }
        }
    }

    /**
     * 取消关注
     */
    fun cancelFollow() {
        FollowRepo.cancelFollow(UserRepo.userId(), userId) { status: Int, user: User? ->
            if (status == Config.RESP.OK) {
                user?.also {
                    this@UserInfoViewModel.user = it
                }
                EventBus.getDefault().post(RefreshUserCancelFollowEvent(Config.RESP.OK))
            }
        }
    }
    /**
     * 拉取用户主题列表
     */
    fun fetchUserTopicList() {
        // loadTopicCallback is declared below the init block, so it is initialized after init
        // runs. This method must therefore not be called from init.
        TopicRepo.findMainTopicListByUserId(UserRepo.userId(), userId, topicPage, loadTopicCallback)
    }

    /**
     * 处理关注/取消关注按钮点击事件
     * @param view 当前view
     */
    fun dealFollow(view: View) {
        // 登陆检查
        if (!UserRepo.isLogin()) {
            MicroTalk.triggerLogin()
            return
        }
        user?.also {
            // Only the value 1 counts as already followed; any other value leads to addFollow.
            if (it.isFollowed == 1) {
                cancelFollow()
            } else {
                addFollow()
            }
        }
    }
    /**
     * 主题列表加载回调
     */
    var loadTopicCallback: MainTopicListRepoCallback = object: MainTopicListRepoCallback {
        override fun onResult(status: Int, msg: String, data: ArrayList<Topic>?) {
            // Rows are appended whatever the status. reloadFlag is consumed only when data is
            // non-null, so a null response leaves the pending clear for the next result.
            data?.also {
                if (reloadFlag) {
                    reloadFlag = false
                    topics.clear()
                }
                topics.addAll(it)
            }
            // For example, if the first call for page 1 returns OK, FirstLoad(OK) is posted once
            // and topicPage becomes 2. Later OK responses only advance the page.
            if (status == Config.RESP.OK) {
                if (!isFirstLoaded) {
                    EventBus.getDefault().post(UserInfoFirstLoadEvent(Config.RESP.OK))
                    isFirstLoaded = true
                }
                topicPage++
            } else if (!isFirstLoaded) {
                EventBus.getDefault().post(UserInfoFirstLoadEvent(status))
            }
            // Posted after every response, whatever the status.
            EventBus.getDefault().post(PullEvent(5))
        }
    }

    /**
     * view model factory用来构造view model
     */
    class ViewModelFactory(var context: Application, var userId: String): ViewModelProvider.NewInstanceFactory() {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the result is an unchecked cast.
            return UserInfoViewModel(context, userId) as T
        }
    }
}
