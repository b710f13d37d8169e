/*
 * Shows a bottom-anchored input dialog for writing a reply to a topic or to an existing reply,
 * then submits it through ReplyRepo. The text typed so far is saved when the dialog is dismissed
 * and put back the next time it opens. show() wires the click handlers, opens the dialog and
 * installs a layout listener that scrolls the content above the soft keyboard. The dismiss
 * listener undoes this: it clears the MicroTalk showing flag and removes the layout listener. A
 * successful send posts refresh events on EventBus.
 */
package com.privetra.microtalk.view.dialog

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver
import android.widget.EditText
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.eventbus.RefreshOneTopicEvent
import com.privetra.microtalk.eventbus.RefreshTopicEvent
import com.privetra.microtalk.model.Reply
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.ReplyRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.InputMethodUtils
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.privetra.microtalk.utils.ToastUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * The target is whichever of topic or reply was set through setReplyObj. When both are set, topic
 * wins for the hint, the topic_id and the parent fields.
 */
class ReplyDialog(var context: Context) {
    lateinit var dialogPlus: DialogPlus
    lateinit var confirm: View
    lateinit var editText: EditText
    lateinit var root: View
    lateinit var scrollView: View
    var reply: Reply? = null
    var topic: Topic? = null
    /**
     * This is the draft kept between openings. It is written on every dismiss and read back after
     * a delay in show(). It is emptied only because a successful send clears the field before
     * dismissing.
     */
    var lastString: String? = ""

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val contentView: View = inflater.inflate(R.layout.microtalk_reply_dialog, null)
        confirm = contentView.findViewById(R.id.send)
        editText = contentView.findViewById(R.id.text)
        root = contentView.findViewById(R.id.main)
        scrollView = contentView.findViewById(R.id.scroll_layout)
        dialogPlus = DialogPlus.newDialog(this.context)
                .setContentHolder(ViewHolder(contentView))
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setContentWidth((1.00f * SystemUtils.getScreenWidth(this.context)).toInt())
                .setContentHeight(LayoutParams.MATCH_PARENT)
                .setCancelable(true)
                .setBackgroundColorResId(R.color.microtalk_translate)
                .setOnDismissListener { _ ->
                    lastString = editText.text.toString()
                    // This mirrors the add in show(), so each opening of the dialog leaves at most
                    // one layout listener attached to root.
                    MicroTalk.setDialogShowing(false)
                    removeLayoutListener()
                }
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener { _, _, _, _ -> }
                .create()
    }

    fun show() {
        // The hint names the replied-to user only when no topic is set.
        if (topic != null) {
            editText.hint = context.getString(R.string.microtalk_write_reply)
        } else if (reply != null) {
            editText.hint = context.getString(R.string.microtalk_reply_to) + reply?.user_name
        }
        editText.setHintTextColor(context.resources.getColor(R.color.microtalk_reply_hint))
        // Tapping outside the input area hides the keyboard before dismissing.
        root.setOnClickListener {
            InputMethodUtils.hideSoftInput(context, editText)
            dialogPlus.dismiss()
        }
        confirm.setOnClickListener {
            if (TextUtils.isEmpty(editText.text.toString())) {
                ToastUtils.showToast(context, context.getString(R.string.microtalk_empty_content))
                return@setOnClickListener
            }
            val reply = Reply()
            if (topic != null) {
                reply.topic_id = topic?.topic_id
            } else if (this.reply != null) {
                // A target with no parent_reply_id counts as a first-level reply, so it becomes
                // the parent. Otherwise the target's own parent is reused. New replies therefore
                // never nest deeper than one parent, while reply_user still names the author of
                // the target.
                if (TextUtils.isEmpty(this.reply?.parent_reply_id)) {
                    reply.parent_reply_id = this.reply?.reply_id
                    reply.reply_user = this.reply?.user_id
                } else {
                    reply.parent_reply_id = this.reply?.parent_reply_id
                    reply.reply_user = this.reply?.user_id
                }
                reply.topic_id = this.reply?.topic_id
            }
            // This runs even when topic is set, so a leftover reply still fills to_reply_id.
            this.reply?.let {
                reply.to_reply_id = it.reply_id
            }
            reply.user_id = UserRepo.userId()
            reply.content = editText.text.toString()
            ReplyRepo.addReply(reply) { topic, code, _ ->
                if (code == Config.RESP.OK) {
                    InputMethodUtils.hideSoftInput(context, editText)
                    ToastUtils.showToast(context, context.getString(R.string.reply_success))
                    EventBus.getDefault().post(RefreshTopicEvent())
                    // The callback's topic is asserted non-null, but only on the success path.
                    EventBus.getDefault().post(RefreshOneTopicEvent(topic!!))
                    // Clearing happens before dismiss so that the dismiss listener saves an empty
                    // draft, and a sent reply is not restored next time.
                    editText.text.clear()
                    dialogPlus.dismiss()
                } else {
                    ToastUtils.showToast(context, context.getString(R.string.reply_failed))
                }
            }
        }
        dialogPlus.show()
        // The 100 ms delay lets the dialog lay out first. Then a synthetic tap at (100, 100), in
        // the EditText's own coordinates, makes the field react as it would to a user's touch, and
        // the draft is restored with the caret at its end.
        Scheduler.delay({
            simulateTouchEvent(editText, 100f, 100f)
            if (!TextUtils.isEmpty(lastString)) {
                editText.setText(lastString)
                editText.setSelection(lastString!!.length)
            }
        }, 100)

        addLayoutListener()
        MicroTalk.setDialogShowing(true)
    }

    // Dispatches a synthetic tap (down, then up) to the given view.
    private fun simulateTouchEvent(view: View, x: Float, y: Float) {
        val downTime = SystemClock.uptimeMillis()
        // The down event's eventTime is 100 ms after its downTime, and the up event is shifted by
        // another 1000 ms.
        val eventTime = SystemClock.uptimeMillis()+100
        val motionEventDown = MotionEvent.obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_DOWN,
            x,
            y,
            0
        )
        view.dispatchTouchEvent(motionEventDown)
        val upTime = downTime + 1000
        val upEventTime = eventTime + 1000
        val motionEventUp = MotionEvent.obtain(upTime, upEventTime, MotionEvent.ACTION_UP, x, y, 0)
        view.dispatchTouchEvent(motionEventUp)
    }

    // Scrolls the content up when the soft keyboard covers part of the window.
    var listener: () -> Unit = {
        var rect = Rect()
        root.getWindowVisibleDisplayFrame(rect)
        var scroll: Int = root.rootView.height - rect.bottom
        LogUtils.d("onGlobalLayout scroll $scroll")
        if (scroll > 200) {
            // The hidden height is rootView height minus the visible frame's bottom. Anything
            // above 200 px is treated as a keyboard. The content scrolls only by how far the
            // keyboard overlaps beyond the gap below scrollView. For example, 800 hidden with a
            // 150 gap gives scrollTo(0, 650), while a 900 gap gives no scroll. In that no-scroll
            // case the current scroll stays as it is.
            val bottomDistance = root.bottom - scrollView.bottom
            if (scroll-bottomDistance > 0) {
                root.scrollTo(0, scroll-bottomDistance)
            }
        } else {
            root.scrollTo(0, 0)
        }
    }

    /**
     * Each SAM conversion makes a new listener object. The exact instance is stored here so that
     * removeLayoutListener can detach it.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun addLayoutListener() {
        val wrapper = ViewTreeObserver.OnGlobalLayoutListener(listener)
        layoutListener = wrapper
        root.viewTreeObserver.addOnGlobalLayoutListener(wrapper)
    }

    fun removeLayoutListener() {
        layoutListener?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
    }

    /**
     * These setters do not clear the other target, so reused dialogs keep any earlier topic, and
     * topic keeps priority.
     */
    fun setReplyObj(obj: Reply) {
        this.reply = obj
    }

    fun setReplyObj(obj: Topic) {
        this.topic = obj
    }

}
