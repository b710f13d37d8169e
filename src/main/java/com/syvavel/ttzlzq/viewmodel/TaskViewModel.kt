/*
 * Holds the task and sign-in state for a screen and fills it from two Retrofit services, whose
 * string responses are parsed with fastjson on the main thread. getTaskList splits the task list
 * into achievement and daily lists. getReward claims a task and swaps the returned model into
 * those lists through replaceData, so it has something to replace only after a task load.
 * getSignData keeps the sign records and sign flag. Results reach the UI as EventBus posts rather
 * than return values, and every request needs DbManager.INSTANCE and its userId to be non-null, or
 * `!!` throws before the request is made.
 */
package com.syvavel.ttzlzq.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.eventbus.SignInfoLoaded
import com.privetra.microtalk.eventbus.TaskFirstLoaded
import com.privetra.microtalk.eventbus.TaskLoaded
import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.GetRewardEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.GetRewardResp
import com.syvavel.ttzlzq.http.resp.GetSignInfoResp
import com.syvavel.ttzlzq.http.resp.TaskListResp
import com.syvavel.ttzlzq.http.service.SignService
import com.syvavel.ttzlzq.http.service.TaskService
import com.syvavel.ttzlzq.model.SignRecord
import com.syvavel.ttzlzq.model.TaskModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Keeps the Application so the factory below can pass it to each new instance.
 */
public class TaskViewModel(var context: Application) :
    AndroidViewModel(context) {

    //成就任务
    var achiTask: MutableList<TaskModel> = mutableListOf<TaskModel>()
    // 每日任务
    var dayTask: MutableList<TaskModel> = mutableListOf<TaskModel>()

    var firstLoaded = false //是否已首次加载

    @SuppressLint("CheckResult")
    fun getTaskList() {
        RetrofitManager.instance.create(TaskService::class.java)
            .getTaskList(DbManager.INSTANCE!!.userId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The service returns a raw string that is parsed here into TaskListResp.
                val resp = JSONObject.parseObject(it, TaskListResp::class.java)
                if (resp.data != null) {
                    achiTask.clear()
                    dayTask.clear()
                    resp.data.forEach { model ->
                        if (model.taskId in 1..25) {
                            if (model.type == 0) {
                                achiTask.add(model)
                            } else {
                                dayTask.add(model)
                            }
                        }

                        // Runs once per model, so it logs the running counts.
                        LogUtils.d("getTaskList ${achiTask.size}   ${dayTask.size}")
                    }
                    // TaskFirstLoaded with OK is posted at most once per instance, while
                    // TaskLoaded follows every load that has data.
                    if (!firstLoaded) {
                        firstLoaded = true
                        EventBus.getDefault().post(TaskFirstLoaded(Config.RESP.OK))
                    }
                    EventBus.getDefault().post(TaskLoaded())
                }
            }, {
                // Every failure posts ERROR, even after an earlier success, and leaves firstLoaded
                // and both lists as they were.
                EventBus.getDefault().post(TaskFirstLoaded(Config.RESP.ERROR))

                LogUtils.d("throwable => ${it.stackTrace}")
            })
    }

    var signRecords:MutableList<SignRecord> = mutableListOf<SignRecord>()

    /**
     * Stays 0 until a response with OK status arrives.
     */
    var has_sign:Int = 0
    @SuppressLint("CheckResult")
    fun getSignData() {
        RetrofitManager.instance.create(SignService::class.java)
            .getSignData(DbManager.INSTANCE!!.userId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, GetSignInfoResp::class.java)

                // A status other than OK keeps the earlier records and flag and posts nothing.
                if (resp.status == Config.RESP.OK) {
                    has_sign = resp.has_sign
                    // Replaces the records of an earlier call with the server's.
                    signRecords.clear()
                    signRecords.addAll(resp.data)
                    LogUtils.d("getSignData => ${signRecords.size}")
                    LogUtils.d("getSignData => $has_sign")
                    EventBus.getDefault().post(SignInfoLoaded())
                }
            }, {
                LogUtils.d("throwable => ${it.stackTrace}")
            })
    }

    fun getReward(taskId:String) {
        RetrofitManager.instance.create(TaskService::class.java)
            .getReward(DbManager.INSTANCE!!.userId!!,taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
               val resp = JSONObject.parseObject(it, GetRewardResp::class.java)
                // Runs before the status check, so the model from any parsed reply is merged into
                // the lists.
                replaceData(resp.data)
                if (resp.status == Config.RESP.OK) {
                    LogUtils.d("getReward => ${resp.data}")
                    EventBus.getDefault().post(GetRewardEvent(resp.data,resp.reward))
                }
            }, {
                LogUtils.d("throwable => ${it.stackTrace}")
            })
    }

    /**
     * Scans both lists and replaces the first entry with a matching taskId in each one. A task in
     * neither list is not added.
     */
    fun replaceData(taskModel: TaskModel) {
        var achiIndex =0
        var dayIndex =0
        for (model in achiTask) {
            if (model.taskId == taskModel.taskId) {
                LogUtils.d("getReward replace => $model")
                // achiIndex counts positions within achiTask here, so it is the index of the
                // matched entry.
                achiTask[achiIndex] = taskModel
                break
            }
            achiIndex++
        }
        for (model in dayTask) {
            if (model.taskId == taskModel.taskId) {
                // dayIndex counts positions within dayTask here, so it is the index of the
                // matched entry.
                dayTask[dayIndex] = taskModel
                LogUtils.d("getReward replace => $model")
                break
            }
            dayIndex++
        }

    }

    /**
     * Ignores modelClass and always builds a TaskViewModel, so the unchecked cast holds only when
     * TaskViewModel is requested.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TaskViewModel(context) as T
        }
    }
}
