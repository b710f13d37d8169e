/*
 * Shows short toasts in two forms: the plain system toast, or one whose view is a centred TextView
 * with a drawable before the message.
 */
package com.syvavel.ttzlzq.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

/**
 * Short toasts, optionally with an emoji picture before the text.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @DrawableRes int emoji, String msg) {
        TextView text = new TextView(context);
        text.setText(msg);
        text.setGravity(Gravity.CENTER_VERTICAL);
        // emoji goes to the start of the text; the zeros leave the top, end and bottom without
        // drawables.
        text.setCompoundDrawablesWithIntrinsicBounds(emoji, 0, 0, 0);
        Toast toast = new Toast(context);
        // A toast built with new Toast has no view of its own, so it needs this view before show.
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
