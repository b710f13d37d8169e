/*
 * Backs a paged list of who the signed-in user follows. fetchFollows asks FollowRepo for
 * followPage and appends the results to the observable follows list. Outcomes go out on the
 * EventBus: a pull-finished event on every OK or NO_MORE reply, a refresh event on OK, and a
 * first-load event once, guarded by fisrtLoaded. addFollow and cancelFollow change the follow
 * relation of the signed-in user from UserRepo, and touch state only when the repo replies OK.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.eventbus.FollowFirstLoadEvent
import com.privetra.microtalk.eventbus.FollowPullEvent
import com.privetra.microtalk.eventbus.RefreshFollowEvent
import com.privetra.microtalk.eventbus.RefreshUserAddFollowEvent
import com.privetra.microtalk.model.Follow
import com.privetra.microtalk.model.User
import com.privetra.microtalk.repository.FollowRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.utils.LogUtils

import org.greenrobot.eventbus.EventBus

class MyFollowFragViewModel(context: Application, userId: String) : AndroidViewModel(context) {

    var context: Application = context
    var userId: String = userId
    var user: User? = null

    var follows: ObservableArrayList<Follow> = ObservableArrayList<Follow>()
    /**
     * Next page to request; it starts at 1 and rises by one only after an OK reply, so a NO_MORE
     * or failed reply leaves the same page for the next call.
     */
    var followPage: Int = 1
    var fisrtLoaded: Boolean = false

    /**
     * Looks up userId's profile as seen by the signed-in user and hands the repo's result straight
     * to callback.
     */
    fun initUserInfo(callback: (result: Int,user: User?) -> Unit) {
        UserRepo.findUserInfo(UserRepo.userId(),userId,callback)
    }

    fun addFollow() {
        // Follows userId for the signed-in user; a null user in an OK reply keeps the previously
        // cached value.
        FollowRepo.addFollow(UserRepo.userId(),userId){
                result, user ->
            if (result == Config.RESP.OK) {
                if (null != user) {
                    this.user = user
                }
                EventBus.getDefault().post(RefreshUserAddFollowEvent(Config.RESP.OK))
            }
        }
    }

    fun cancelFollow(follow: Follow) {
        // The item removed is the same Follow that was passed in, so it must match an entry
        // already in the list.
        FollowRepo.cancelFollow(UserRepo.userId(),follow.be_follow_user){
                result, _ ->
            if (result == Config.RESP.OK) {
                follows.remove(follow)
            }
        }
    }


    fun fetchFollows() {
        FollowRepo.followListByUserId(
            UserRepo.userId(),
            followPage,
            Config.PAGE.PAGESIZE
        ) { result, followList ->

            if (result == Config.RESP.OK) {

                followPage += 1

                EventBus.getDefault().post(FollowPullEvent(0))

                LogUtils.d("followPage1 => $followPage")

                // Sends the first-load event once per view model, carrying whichever of OK or
                // NO_MORE arrives first.
                if (!fisrtLoaded) {
                    fisrtLoaded = true
                    EventBus.getDefault().post(FollowFirstLoadEvent(Config.RESP.OK))
                }

                LogUtils.d("followPage2 => $followPage")

                LogUtils.d("followPage3 => $followPage")

                EventBus.getDefault().post(RefreshFollowEvent())

                LogUtils.d("followPage4 => $followPage")

                follows.addAll(followList!!)

            } else if (result == Config.RESP.NO_MORE) {

                EventBus.getDefault().post(FollowPullEvent(0))

                if (!fisrtLoaded) {
                    fisrtLoaded = true
                    EventBus.getDefault().post(FollowFirstLoadEvent(Config.RESP.NO_MORE))
                }

            }

        }
    }

    class ViewModelFactory(var context: Application, var userId: String): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return MyFollowFragViewModel(context, userId) as T
        }
    }

}
