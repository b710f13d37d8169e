/*
 * Forwards each of the three view constructors unchanged to the ttzlzq ElasticTextView, so layouts
 * can name the view under this package.
 */
package com.privetra.microtalk.view.elastic;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MicroTalk's name for the app's ElasticTextView, which shrinks while pressed.
 */
public class ElasticTextView extends com.syvavel.ttzlzq.view.elastic.ElasticTextView {

    public ElasticTextView(Context context) {
        super(context);
    }

    public ElasticTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
