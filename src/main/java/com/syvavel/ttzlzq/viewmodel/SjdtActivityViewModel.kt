/*
 * Loads quiz questions from a remote service and submits answers. Each call runs on an IO thread,
 * is handled on the main thread, and reports its outcome over EventBus rather than returning a
 * value. Fetched questions are appended to the shared questions list, so listeners should read it
 * after the OK event. A successful answer stores the user returned by the server in the local
 * database, then posts SjdtAnswerEvent.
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
import com.syvavel.ttzlzq.event.SjdtAnswerEvent
import com.syvavel.ttzlzq.event.SjdtLoadQuestionEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.RequestSjdtQuestionsResp
import com.syvavel.ttzlzq.http.resp.SjdtAnswerResp
import com.syvavel.ttzlzq.http.service.QuestionService
import com.syvavel.ttzlzq.model.Question

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class SjdtActivityViewModel(var context: Application) : AndroidViewModel(context) {

    /**
     * Only ever appended to here and never cleared, so each successful fetch of either kind adds
     * its batch after the earlier ones.
     */
    var questions = mutableListOf<Question>()


    /**
     * Ignores modelClass and builds SjdtActivityViewModel on every call, so the unchecked cast
     * holds only when this class is the one requested.
     */
    class ViewModelFactory(var context: Application) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return SjdtActivityViewModel(context) as T
        }
    }

    /**
     * 获取10道题目
     */
    fun fetchRandQuestions() {
        LogUtils.d("fetchQuestions === start")
        val service = RetrofitManager.instance.create(QuestionService::class.java)
        // The number of questions requested is Config.QUESTION.MAX_QUERSTION_IN_SJDT.
        service.getRandQuestion(Config.QUESTION.MAX_QUERSTION_IN_SJDT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t: String ->
                val requestSjdtQuestionsResp =
                    JSONObject.parseObject(t, RequestSjdtQuestionsResp::class.java)
                // When data is null, no event is posted and nothing is logged. A failed request
                // posts SjdtLoadQuestionEvent with ERROR.
                requestSjdtQuestionsResp.data?.let {
                    LogUtils.d("fetchQuestions == end")
                    questions.addAll(requestSjdtQuestionsResp.data)
                    EventBus.getDefault().post(
                        SjdtLoadQuestionEvent(Config.RESP.OK)
                    )
                }
            }, Consumer {
                // RxJava sends exceptions thrown inside the success consumer, such as a failed
                // parse, to this consumer too, so those failures also post ERROR.
                EventBus.getDefault().post(SjdtLoadQuestionEvent(Config.RESP.ERROR))
            })
    }

    /**
     * 获取随机10条指定类别的题目
     */
    fun fetchRandCategoryQuestions(category: Int) {
        LogUtils.d("fetchRandCategoryQuestions === start")
        val service = RetrofitManager.instance.create(QuestionService::class.java)
        // Follows the same flow as fetchRandQuestions with an added category filter; here null
        // data is silent, with no log line.
        service.getRandCategoryQuestion(Config.QUESTION.MAX_QUERSTION_IN_SJDT, category)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t: String ->
                val requestSjdtQuestionsResp =
                    JSONObject.parseObject(t, RequestSjdtQuestionsResp::class.java)
                requestSjdtQuestionsResp.data?.let {
                    questions.addAll(requestSjdtQuestionsResp.data)
                    EventBus.getDefault().post(
                        SjdtLoadQuestionEvent(Config.RESP.OK)
                    )
                }
            }, Consumer {
                EventBus.getDefault().post(SjdtLoadQuestionEvent(Config.RESP.ERROR))
            })
    }

    /**
     * 答题
     */
    fun answer(
        question: Question,
        userId: String,
        select: Int
    ) {
        LogUtils.d("fetchRandCategoryQuestions === start")
        val service = RetrofitManager.instance.create(QuestionService::class.java)
        // Sends the user id, the question's id and category, and the chosen option; the server
        // judges correctness and returns it in result.
        service.answer(userId, question.question_id, question.category, select)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t: String ->
                val sjdtAnswerResp = JSONObject.parseObject(t, SjdtAnswerResp::class.java)
                LogUtils.d("fetchRandCategoryQuestions === $sjdtAnswerResp")
                sjdtAnswerResp.run {
                    // Only an OK status updates the local user record and posts the answer event.
                    if (status == Config.RESP.OK) {
                        // Both branches only log, and the code after them runs the same way for a
                        // right or wrong answer.
                        if (result == 1) {
                            // 回答正确
                            LogUtils.d("answer 回答成功")
                        } else {
                            // 回答错误
                            LogUtils.d("answer 回答失败")
                        }

                        LogUtils.d("answer 222")
                        // If DbManager.INSTANCE is null this throws, RxJava routes it to the error
                        // consumer, and no SjdtAnswerEvent is posted.
                        DbManager.INSTANCE!!.insertUser(sjdtAnswerResp.user)
                        LogUtils.d("answer 3333")
                        // Posted only after insertUser has returned; reward comes straight from
                        // the response.
                        EventBus.getDefault()
                            .post(SjdtAnswerEvent(status, result, sjdtAnswerResp.reward))
                    } else {
                        // 能量为0
                        when(status){
                            // ENERGY_EMPTY is forwarded as an event with the response's result and
                            // reward; any other non-OK status is dropped without an event or a log
                            // line.
                            Config.RESP.ENERGY_EMPTY -> {
                                EventBus.getDefault().post(SjdtAnswerEvent(status, result, sjdtAnswerResp.reward))
                            }
                                
                        }
                    }
                }
            }, Consumer { throwable -> LogUtils.d("requestUserInfo === " + throwable.stackTrace) })
    }
}
