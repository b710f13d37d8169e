/*
 * Shows a centered pop-up that reviews one answered question: its title, up to four options, the
 * correct answer and the user's own choice, colored by correctness. The DialogPlus is built once
 * in init. show(question_id, is_right) fetches the question on an IO thread, parses the JSON on
 * the main thread and passes its data to show(data, is_right), which fills the views and opens the
 * dialog.
 */
package com.syvavel.ttzlzq.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.AnswerDetailResp
import com.syvavel.ttzlzq.http.service.AnalyseService
import com.syvavel.ttzlzq.model.Analyse
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers


class AnswerDetailDialog(var context: Context) {

    var root: View = LayoutInflater.from(context).inflate(R.layout.answer_detail_dialog, null)
    /**
     * Each option row is an included view whose inner text view has the id question_content, so
     * the row is found first and then the text view inside it.
     */
    var choose1: TextView = root.findViewById<View>(R.id.choose1).findViewById(R.id.question_content)
    var choose2: TextView = root.findViewById<View>(R.id.choose2).findViewById(R.id.question_content)
    var choose3: TextView = root.findViewById<View>(R.id.choose3).findViewById(R.id.question_content)
    var choose4: TextView = root.findViewById<View>(R.id.choose4).findViewById(R.id.question_content)

    var title: TextView = root.findViewById(R.id.title)
    var answer: TextView = root.findViewById(R.id.right_answer)
    var myAnswer: TextView = root.findViewById(R.id.my_answer)

    lateinit var dialogPlus: DialogPlus

    init {
        // Width is 88% of the screen width, truncated by toInt: a 1080 px screen gives 950 px
        // (950.4). Height wraps the content.
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(ViewHolder(root))
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setContentWidth((SystemUtils.getScreenWidth(context) * 0.88f).toInt())
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setBackgroundColorResId(R.color.microtalk_translate)
                .setOnDismissListener {
                    // 关闭dialog
                    MicroTalk.setDialogShowing(false)
                }
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener { dialog, item, view, position -> }
                .create()
    }

    fun show(question_id: String, is_right: Int) {
        val analysesService = RetrofitManager.instance.create(AnalyseService::class.java)
        // Views are touched only on the main thread. An error is only logged, and no dialog is
        // shown for it.
        analysesService.getQuestionById(question_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    val resp = JSONObject.parseObject(it, AnswerDetailResp::class.java)
                    show(resp.data, is_right)
                }, Consumer {
                    LogUtils.d("throwable => ${it.stackTrace}")
                })
        // This runs right after subscribing, before any response arrives. The dismiss listener
        // clears the flag.
        MicroTalk.setDialogShowing(true)
    }

    fun show(data: Analyse, is_right: Int) {
        choose1.text = data.a1
        choose2.text = data.a2
        choose3.text = data.a3
        choose4.text = data.a4
        // An empty a3 or a4 hides that whole option row, so two, three or four options can appear.
        if (TextUtils.isEmpty(data.a3)) {
            root.findViewById<View>(R.id.choose3).visibility = View.GONE
        }
        if (TextUtils.isEmpty(data.a4)) {
            root.findViewById<View>(R.id.choose4).visibility = View.GONE
        }

        title.text = data.title
        answer.text = data.answer
        // data.choose is an index: 0 shows A and 2 shows C. Any value outside 0–3 shows an empty
        // string.
        myAnswer.text = toStringAnswer(data.choose)

        // Only exactly 1 counts as right. Any other value uses the wrong-answer color.
        if (is_right == 1) {
            myAnswer.setTextColor(context.resources.getColor(R.color.answer_right_color))
        } else {
            myAnswer.setTextColor(context.resources.getColor(R.color.answer_wrong_color))
        }

        dialogPlus.show()
    }

    /**
     * The letter match ignores case: "b" gives 1 and "D" gives 3. Anything else, including "" or
     * "E", gives 0, the same as "A".
     */
    fun toIntAnswer(c: String): Int {
        if (c.equals("A", true)) {
            return 0
        } else if (c.equals("B", true)) {
            return 1
        } else if (c.equals("C", true)) {
            return 2
        } else if (c.equals("D", true)) {
            return 3
        }
        return 0
    }

    fun toStringAnswer(c: Int): String {
        when (c) {
            0 -> return "A"
            1 -> return "B"
            2 -> return "C"
            3 -> return "D"
        }
        return ""
    }
}
