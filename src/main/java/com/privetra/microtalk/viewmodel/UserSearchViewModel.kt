/*
 * Pages a user-name search within the app given by UserRepo.appId() and accumulates the matches in
 * the observable users list. fetchUsers requests page userPage with PAGESIZE rows. An OK result
 * advances the page, posts pull and follow-refresh events, and appends the users. NO_MORE only
 * posts the pull event. The first OK or NO_MORE response is reported once through
 * FollowFirstLoadEvent. clear() resets paging and the list before a new search term.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.eventbus.FollowFirstLoadEvent
import com.privetra.microtalk.eventbus.RefreshFollowEvent
import com.privetra.microtalk.eventbus.SearchPullEvent
import com.privetra.microtalk.model.User
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.utils.LogUtils

import java.util.concurrent.locks.ReentrantLock

import org.greenrobot.eventbus.EventBus

/**
 * 用户搜索view model，类似frame框架中的presenter角色
 */
class UserSearchViewModel(var context: Application): AndroidViewModel(context) {
    // 用户observable array list
    var users = ObservableArrayList<User>()
    // 搜索页
    var userPage = 1
    // 可重入锁
    var reentrantLock = ReentrantLock()
    // 第一次加载标志，用于判断第一次是否没有加载到数据
    var fisrtLoaded = false
    /**
     * 重置user列表
     */
    fun clear() {
        // fisrtLoaded is not reset here, so FollowFirstLoadEvent is not posted again for a later
        // search.
        userPage = 1
        users.clear()
    }

    /**
     * 拉取用户
     * @param text 用户名字串
     */
    fun fetchUsers(text: String) {
        LogUtils.d("fetchUsers => ${Thread.currentThread().name}")
        // 每次只允许一个线程操作
        synchronized(this) {
            // The page size is passed explicitly, and the next page number comes from userPage.
            UserRepo.findUserByName(text, UserRepo.appId(), userPage, Config.PAGE.PAGESIZE) { status, data ->
                if (status == Config.RESP.OK) {
                    // The page advances before the rows are appended. For example, after page 1
                    // returns OK, the next fetchUsers call asks for page 2.
                    userPage++
                    EventBus.getDefault().post(SearchPullEvent(0))
                    if (!fisrtLoaded) {
                        fisrtLoaded = true
                        EventBus.getDefault().post(FollowFirstLoadEvent(Config.RESP.OK))
                    }
                    EventBus.getDefault().post(RefreshFollowEvent())
                    // data!! assumes an OK status always carries a list.
                    users.addAll(data!!)
                } else if (status == Config.RESP.NO_MORE) {
                    EventBus.getDefault().post(SearchPullEvent(0))
                    if (!fisrtLoaded) {
                        fisrtLoaded = true
                        EventBus.getDefault().post(FollowFirstLoadEvent(Config.RESP.NO_MORE))
                    }
                }
            }
        }
    }

    /**
     * view model factory用来构造view model
     */
    class ViewModelFactory(var context: Application): ViewModelProvider.NewInstanceFactory() {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the result is an unchecked cast.
            return UserSearchViewModel(context) as T
        }
    }
}
