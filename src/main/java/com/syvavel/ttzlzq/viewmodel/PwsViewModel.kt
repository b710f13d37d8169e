/*
 * Runs the network side of a one-on-one quiz battle. Each method builds a service from
 * RetrofitManager and sends its request on an IO thread. The JSON reply is parsed with fastjson on
 * the main thread, any returned user is stored through DbManager, and the outcome goes out as an
 * EventBus post or through a caller's callback. randQuestion is the only method that writes the
 * public battle fields, replacing question and raising question_index; no method here writes the
 * counts or startAnswerTime. matchUser, randQuestion and postResult force-unwrap
 * DbManager.INSTANCE and its userId, so both must be non-null before these calls.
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
import com.syvavel.ttzlzq.event.MatchUserEvent
import com.syvavel.ttzlzq.event.PpsRandQuestionEvent
import com.syvavel.ttzlzq.event.PpsToastEvent
import com.syvavel.ttzlzq.event.RefreshUserEvent
import com.syvavel.ttzlzq.event.SjdtAnswerEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.MatchUserResp
import com.syvavel.ttzlzq.http.resp.PPsRandQuestionResp
import com.syvavel.ttzlzq.http.resp.PostBattleResp
import com.syvavel.ttzlzq.http.resp.RequestUserInfoResp
import com.syvavel.ttzlzq.http.resp.SjdtAnswerResp
import com.syvavel.ttzlzq.http.service.BattleService
import com.syvavel.ttzlzq.http.service.UserService
import com.syvavel.ttzlzq.model.Question
import com.syvavel.ttzlzq.model.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class PwsViewModel(context: Application) : AndroidViewModel(context) {

    var context = context
    /**
     * Holds the latest question from randQuestion; it stays null until the first reply that
     * carries data.
     */
    var question: Question? = null

    var myRights: Int = 0
    var myWrongs: Int = 0
    var myNumber: Int = 0

    var otherNumber: Int = 0
    /**
     * Counts replies to randQuestion that carried a question, starting from 0, so it reads 1 after
     * the first question arrives.
     */
    var question_index: Int = 0
    var startAnswerTime: Long = 0;



    /**
     * 匹配用户
     */
    fun matchUser(callback: (Int) -> Unit) {
        val service = RetrofitManager.instance.create(BattleService::class.java)
        service.matchUser(DbManager.INSTANCE!!.userId!!, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The returned user is stored before the data check, so it is saved even when no
                // opponent comes back, and the callback gets the status before any event is
                // posted.
                val resp = JSONObject.parseObject(it, MatchUserResp::class.java)
                DbManager.INSTANCE?.insertUser(resp.user)
                callback(resp.status)
                // With null data no MatchUserEvent is sent; the server's message goes out as a
                // toast event instead.
                if (resp.data == null) {
                    EventBus.getDefault().post(PpsToastEvent(resp.msg))
                } else
                    EventBus.getDefault().post(MatchUserEvent(resp.data))
            },
                {
                    LogUtils.d("throwable => $it")
                    // A request or parse failure reports Config.RESP.ERROR to the callback and
                    // posts no event.
                    callback(Config.RESP.ERROR)
                })
    }

    /**
     * 获取随机题目
     */
    fun randQuestion() {
        val service = RetrofitManager.instance.create(BattleService::class.java)
        service.randQuetion(DbManager.INSTANCE!!.userId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, PPsRandQuestionResp::class.java)
                if (resp.data == null)
                    // Posts the bare error constant, not an event object; question and
                    // question_index keep their old values.
                    EventBus.getDefault().post(Config.RESP.ERROR)
                else {
                    question = resp.data;
                    question_index ++;
                    EventBus.getDefault().post(PpsRandQuestionEvent(resp.data))
                }
            },
                {
                    // A failure here reaches no callback or event, only the log.
                    LogUtils.d("throwable => " + it.stackTrace)
                })
    }

    /**
     * 获取用户信息
     */
    fun requestUserInfo() {
        val service = RetrofitManager.instance.create(UserService::class.java)
        // Unlike the other calls, this one reads dbUserId() through a safe call, so a missing
        // database passes null rather than throwing.
        val userId = DbManager.INSTANCE?.dbUserId();
        service.requestUserInfo(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)

                LogUtils.d("requestUserInfo === 结果 : ${resp.data}")
                // The insert runs while the log message is built, so it is the only place this
                // reply is stored; removing the log line would drop the save.
                LogUtils.d(
                    "requestUserInfo === 插入 : ${DbManager.INSTANCE
                        ?.insertUser(resp.data)}"
                )
                LogUtils.d(
                    "requestUserInfo === ${DbManager.INSTANCE
                        ?.userInfo()}"
                )
                // Posted after the insert, so listeners that reload the user see the new record.
                EventBus.getDefault().post(RefreshUserEvent())

            },
                {
                    LogUtils.d("requestUserInfo === ${it.stackTrace}")
                })
    }





    fun answer(question: Question, userId: String, result: Int) {
        LogUtils.d("fetchRandCategoryQuestions === start")

        val service = RetrofitManager.instance.create(BattleService::class.java)
        service.answer(userId, question.question_id, question.category, result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, SjdtAnswerResp::class.java)
                LogUtils.d("fetchRandCategoryQuestions === $resp")
                // On OK the updated user is stored and then the event is posted; ENERGY_EMPTY
                // posts the event without storing; any other status posts nothing.
                if (resp.status == Config.RESP.OK) {
                    if (resp.result == 1) {
                        LogUtils.d("answer 回答成功")
                    } else {
                        LogUtils.d("answer 回答失败")
                    }
                    LogUtils.d("answer 222")
                    DbManager.INSTANCE!!.insertUser(resp.user)
                    LogUtils.d("answer 3333")
                    EventBus.getDefault()
                        .post(SjdtAnswerEvent(resp.status, resp.result, resp.reward))
                } else if (resp.status == Config.RESP.ENERGY_EMPTY) {
                    EventBus.getDefault()
                        .post(SjdtAnswerEvent(resp.status, resp.result, resp.reward))
                }

            },
                {
                    LogUtils.d("requestUserInfo === ${it.stackTrace}")
                })
    }




    fun postResult(result: Int, otherUserId: String, callback: (User?, Int) -> Unit) {
        val service = RetrofitManager.instance.create(BattleService::class.java)

        service.postResult(DbManager.INSTANCE!!.userId!!, otherUserId, 1, result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, PostBattleResp::class.java)
                // Stores the returned user, then tells listeners to refresh, and only then hands
                // the user and status to the caller.
                DbManager.INSTANCE?.insertUser(resp.data)
                EventBus.getDefault().post(RefreshUserEvent())
                callback(resp.data, resp.status)
            },
                {
                    LogUtils.d("throwable => $it")
                    // No user came back; the stored one is unchanged.
                    callback(null, Config.RESP.ERROR)
                })
    }



    /**
     * Ignores modelClass and always builds a PwsViewModel, so the unchecked cast suits only
     * requests for this class.
     */
    class ViewModelFactory(context: Application) :
        ViewModelProvider.NewInstanceFactory() {
        var context: Application = context

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return PwsViewModel(context) as T
        }
    }




}
