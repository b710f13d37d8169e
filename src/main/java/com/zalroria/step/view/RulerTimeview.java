package com.zalroria.step.view;

import android.content.Context;
import android.util.AttributeSet;

/** A Rulerview over minutes of the day, labelled as clock times. */
public class RulerTimeview extends Rulerview {

    public RulerTimeview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String formatLabel(float value) {
        int minutes = (int) value;
        // The value is minutes past midnight: 545 gives "9:05". The hour is not padded.
        return minutes / 60 + ":" + String.format("%02d", minutes % 60);
    }
}
