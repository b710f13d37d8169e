/*
 * Holds the state of one quiz battle round and wraps the battle and user network calls behind it.
 * The fields (question index, current question, both sides' numbers, right and wrong counts,
 * answer start time) are plain properties; only randQuestion changes any of them itself, and
 * callers set the rest through the setters. Each request runs on the IO scheduler and is handled
 * on the main thread, where the JSON string reply is parsed with fastjson. Results go out as
 * EventBus events rather than return values, so a screen sees them only while it is registered on
 * the default bus.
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
import com.syvavel.ttzlzq.http.resp.RequestUserInfoResp
import com.syvavel.ttzlzq.http.resp.SjdtAnswerResp
import com.syvavel.ttzlzq.http.service.BattleService
import com.syvavel.ttzlzq.http.service.UserService
import com.syvavel.ttzlzq.model.Question

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * The Application passed in goes to AndroidViewModel and is also kept in a separate mutable field,
 * which setContext can later repoint without touching the base class's copy.
 */
class PpsViewModel(context: Application) : AndroidViewModel(context) {
    private var context: Application = context
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private var startAnswerTime = 0L
    /**
     * Starts at 0 and rises by one per successful randQuestion, so after the first question
     * arrives it is 1.
     */
    private var question_index = 0
    private var question: Question? = null
    private var myNumber = 0
    private var otherNumber = 0
    private var myRights = 0
    private var myWrongs = 0

    fun getMyWrongs(): Int {
        return myWrongs
    }

    fun setMyWrongs(myWrongs: Int) {
        this.myWrongs = myWrongs
    }

    fun getMyRights(): Int {
        return myRights
    }

    fun setMyRights(myRights: Int) {
        this.myRights = myRights
    }

    fun getMyNumber(): Int {
        return myNumber
    }

    fun setMyNumber(myNumber: Int) {
        this.myNumber = myNumber
    }

    fun getOtherNumber(): Int {
        return otherNumber
    }

    fun setOtherNumber(otherNumber: Int) {
        this.otherNumber = otherNumber
    }

    fun getQuestion(): Question? {
        return question
    }

    fun setQuestion(question: Question?) {
        this.question = question
    }

    fun getQuestion_index(): Int {
        return question_index
    }

    fun setQuestion_index(question_index: Int) {
        this.question_index = question_index
    }

    fun getStartAnswerTime(): Long {
        return startAnswerTime
    }

    fun setStartAnswerTime(startAnswerTime: Long) {
        this.startAnswerTime = startAnswerTime
    }

    public fun getContext(): Application {
        return context
    }

    public fun setContext(context: Application) {
        this.context = context
    }

    /**
     * Asks the server for an opponent, with a fixed 0 as the second argument. A reply without data
     * becomes a PpsToastEvent carrying the server's msg; otherwise the data is posted as a
     * MatchUserEvent.
     */
    fun matchUser() {
        val apiService = RetrofitManager.instance.create(BattleService::class.java)
        // The double !! throws before any request is made if the database manager or its stored
        // user id is missing; randQuestion and postResult share this precondition.
        val userId = DbManager.INSTANCE!!.userId!!

        apiService.matchUser(userId, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {

                val resp = JSONObject.parseObject(it, MatchUserResp::class.java)

                if (resp.data == null) {
                    EventBus.getDefault().post(PpsToastEvent(resp.msg))
                } else {
                    EventBus.getDefault().post(MatchUserEvent(resp.data))
                }

            }, Consumer {
                LogUtils.d("throwable => " + it.stackTrace)
                // A failed request shows up as a toast with a fixed no-connection message,
                // whatever the actual error was.
                EventBus.getDefault().post(PpsToastEvent("网络无连接"))
            })
    }

    /**
     * Fetches one question for the current user and, on success, stores it before announcing it,
     * so handlers of PpsRandQuestionEvent can also read it back through getQuestion.
     */
    fun randQuestion() {
        val apiService = RetrofitManager.instance.create(BattleService::class.java)
        val userId = DbManager.INSTANCE!!.userId!!

        apiService.randQuetion(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {

                val resp =
                    JSONObject.parseObject(
                        it,
                        PPsRandQuestionResp::class.java
                    )

                if (resp.data == null) {
                    // The Config.RESP.ERROR value itself is the event object, so only subscribers
                    // taking that value's type receive it.
                    EventBus.getDefault().post(Config.RESP.ERROR)
                } else {

                    setQuestion(resp.data!!)
                    // Counts only successful fetches: two successes around one empty reply leave
                    // the index at 2.
                    setQuestion_index(getQuestion_index() + 1)
                    EventBus.getDefault().post(PpsRandQuestionEvent(resp.data!!))
                }

            }, Consumer {
                // Transport errors are only logged here; no event is posted, so the screen is not
                // told.
                LogUtils.d("throwable => " + it.stackTrace)
            })
    }

    /**
     * Sends the battle outcome with the same fixed 0 argument as matchUser; the reply is ignored
     * and errors are only logged.
     */
    fun postResult(result: Int, otherUserId: String) {
        val apiService = RetrofitManager.instance.create(BattleService::class.java)
        val userId = DbManager.INSTANCE!!.userId!!

        apiService.postResult(userId, otherUserId, 0, result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {

            }, Consumer {
                LogUtils.d("throwable => " + it.stackTrace)
            })
    }

    fun requestUserInfo() {
        val apiService = RetrofitManager.instance.create(UserService::class.java)

        // Uses ?. instead of !!, so a missing database manager sends a null id instead of
        // throwing.
        apiService.requestUserInfo(DbManager.INSTANCE?.dbUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)

                LogUtils.d("requestUserInfo === 结果 : " + resp.data)

                // insertUser runs inside the log expression, so the returned user is stored as a
                // side effect of building this message; its return value is what gets logged.
                LogUtils.d(
                    "requestUserInfo === 插入 : " + DbManager.INSTANCE?.insertUser(
                        resp.data
                    )
                )

                LogUtils.d("requestUserInfo === " + DbManager.INSTANCE?.userInfo())

                // Posted after the insert so subscribers that refresh from the database see the
                // new user.
                EventBus.getDefault().post(RefreshUserEvent())
            }, Consumer {
                LogUtils.d("requestUserInfo === " + it.stackTrace)
            })
    }

    /**
     * Unlike the other calls, the user id comes from the caller rather than from DbManager.
     */
    fun answer(question: Question, userId: String, select: Int) {

        LogUtils.d("fetchRandCategoryQuestions === start")


        val apiService = RetrofitManager.instance.create(BattleService::class.java)

        apiService.answer(userId, question.question_id, question.category, select)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val resp = JSONObject.parseObject(it, SjdtAnswerResp::class.java)
                LogUtils.d(
                    "fetchRandCategoryQuestions === " + resp
                )
                // Status OK stores the returned user and then posts the answer event; ENERGY_EMPTY
                // posts the same event without storing; any other status posts nothing, leaving
                // the screen without a reply.
                if (resp.status == Config.RESP.OK) {

                    if (resp.result == 1) {
                        LogUtils.d(
                            "answer 回答成功"
                        )
                    } else {
                        LogUtils.d(
                            "answer 回答失败"
                        )
                    }

                    LogUtils.d(
                        "answer 222"
                    )


                    // Stored before the event is posted, so listeners reading the user from the
                    // database get the updated record.
                    DbManager.INSTANCE!!.insertUser(resp.user)


                    LogUtils.d(
                        "answer 3333"
                    )


                    EventBus.getDefault()
                        .post(SjdtAnswerEvent(resp.status, resp.result, resp.reward))
                } else if (resp.status == Config.RESP.ENERGY_EMPTY) {

                    EventBus.getDefault()
                        .post(SjdtAnswerEvent(resp.status, resp.result, resp.reward))
                }
            }, Consumer {
                LogUtils.d("requestUserInfo === " + it.stackTrace)
            })

    }


    /**
     * Needed because the view model's only constructor takes an Application; create ignores
     * modelClass and always builds a PpsViewModel, so this factory serves only that class.
     */
    class ViewModelFactory(context: Application) :
        ViewModelProvider.NewInstanceFactory() {
        var context: Application = context
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return PpsViewModel(
                context
            ) as T
        }
    }

}
