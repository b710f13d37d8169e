/*
 * Builds a SpannableString with one ClickableSpan and installs a link movement method, so taps
 * inside the range reach the callback.
 */
package com.privetra.microtalk.view.custom

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Puts a text into a TextView with a clickable, coloured range.
 */
object TextViewSpan {

    interface TextClickCallback {
        fun onClick()
    }

    /**
     * start and end are character offsets into text, with end exclusive. They must lie within
     * text, or setSpan throws IndexOutOfBoundsException.
     */
    fun setClickSpan(tv: TextView, text: String, start: Int, end: Int, color: Int, underline: Boolean, callback: TextClickCallback) {
        val spannable = SpannableString(text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback.onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Replaces the default link colour and underline with the caller's choices.
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }
}
