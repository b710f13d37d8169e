/*
 * Calls the user, gold and new-user red-packet task endpoints through Retrofit, running each
 * request on the IO scheduler and handling the reply on the main thread. Each reply arrives as a
 * raw string that fastjson parses into a response class. Results go out only as EventBus events,
 * so screens learn of them by subscribing rather than by observing fields. The user id comes from
 * DbManager, which is also where fetched user data is written back.
 */
package com.syvavel.ttzlzq.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.GetRedPacketEvent
import com.syvavel.ttzlzq.event.RecvGoldEvent
import com.syvavel.ttzlzq.event.RefreshUserEvent
import com.syvavel.ttzlzq.event.ShowRedPacketEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.GetRedPacketTaskResp
import com.syvavel.ttzlzq.http.resp.GetRewardResp
import com.syvavel.ttzlzq.http.resp.RecvGoldResp
import com.syvavel.ttzlzq.http.resp.RequestUserInfoResp
import com.syvavel.ttzlzq.http.service.RandGoldService
import com.syvavel.ttzlzq.http.service.TaskService
import com.syvavel.ttzlzq.http.service.UserService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class MainCategoryViewModel(var context: Application) : AndroidViewModel(context) {
    var isFirstLoaded: Boolean = false
    var isCategoryListLoaded: Boolean = false
    var isRandCategoryLoaded: Boolean = false
    var page: Int = 1
    var reloadFlag: Boolean = false

    fun requestUserInfo() {
        // Reads the id through a safe call, so a null DbManager sends a null id instead of
        // throwing, unlike the later requests that use !! on userId.
        RetrofitManager.instance.create(UserService::class.java).requestUserInfo(DbManager.INSTANCE?.dbUserId()).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(
            {
                LogUtils.d("requestUserInfo === $it")
                val resp: RequestUserInfoResp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)

                // The user is stored before RefreshUserEvent is posted, so subscribers that read
                // DbManager on that event see the new data.
                DbManager.INSTANCE?.insertUser(resp.data)
                EventBus.getDefault().post(RefreshUserEvent())

            }, {
                LogUtils.d("requestUserInfo === ${it.stackTrace}")
            }
        )
    }

    fun recGold() {
        // Throws before any request is sent if DbManager or its userId is null.
        RetrofitManager.instance.create(RandGoldService::class.java).recGold(DbManager.INSTANCE!!.userId!!).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                val resp = JSONObject.parseObject(it, RecvGoldResp::class.java)
                LogUtils.d("recGold callback => $resp")

                // A non-OK status still posts RecvGoldEvent, with 0 gold, so listeners get an
                // answer either way; a network failure only logs and posts nothing.
                if (resp.status == Config.RESP.OK) {
                    DbManager.INSTANCE!!.insertUser(resp.data)
                    EventBus.getDefault().post(RecvGoldEvent(resp.gold))
                } else {
                    EventBus.getDefault().post(RecvGoldEvent(0))
                }
            },
            {
                LogUtils.d("throwable => ${it.stackTrace}")
            }
        )
    }

    fun checkRedPacketTask() {
        RetrofitManager.instance.create(TaskService::class.java).getTask(DbManager.INSTANCE!!.userId!!, Config.Task.TASK_ID_NEW_USER_REDPACKET.toString()).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(
            {
                val resp = JSONObject.parseObject(it, GetRedPacketTaskResp::class.java)
                LogUtils.d("checkRedPacketTask => ${resp.data}")
                // Only state 0 shows the red packet; any other state ends without an event.
                if (resp.data.state == 0) {
                    EventBus.getDefault().post(ShowRedPacketEvent())
                }
            },
            {

            }
        )
    }

    fun getRedPacketTask() {
        RetrofitManager.instance.create(TaskService::class.java).getReward(DbManager.INSTANCE!!.userId!!, Config.Task.TASK_ID_NEW_USER_REDPACKET.toString()).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(
            {
                val resp = JSONObject.parseObject(it, GetRewardResp::class.java)
                LogUtils.d("checkRedPacketTask => ${resp.data.state}, msg = ${resp.msg}")
                // Only an OK status posts the reward event; other statuses and errors end
                // silently.
                if (resp.status == com.privetra.microtalk.config.Config.RESP.OK) {
                    EventBus.getDefault().post(GetRedPacketEvent(resp.data, resp.reward))
                }
            },
            {

            }
        )
    }

    /**
     * Resets paging so the next load starts at page 1; reloadFlag is only set here and left for
     * the caller to read and clear.
     */
    fun reloadCategoryList() {
        LogUtils.d("findTopicList reload")
        page = 1
        reloadFlag = true
    }

    /**
     * Ignores modelClass and always builds a MainCategoryViewModel, cast unchecked to T.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainCategoryViewModel(context) as T
        }
    }


}
