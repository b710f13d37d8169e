/*
 * Forwards each of the three view constructors unchanged to the ttzlzq ElasticImageView, so
 * layouts can name the view under this package.
 */
package com.privetra.microtalk.view.elastic;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MicroTalk's name for the app's ElasticImageView, which shrinks while pressed.
 */
public class ElasticImageView extends com.syvavel.ttzlzq.view.elastic.ElasticImageView {

    public ElasticImageView(Context context) {
        super(context);
    }

    public ElasticImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
