package com.zalroria.step.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Utils {
    /** Metres per step, as the home tab counts them. */
    private static final float STEP_LENGTH = 0.6f;
    /** kcal per step: 14 min per km at 240 kcal per hour, 10000 steps = 336 kcal. */
    private static final float CAL_PER_STEP = 0.0336f;

    public static int getStatusBarHeight(Context context) {
        // The height is looked up by name among the platform's resources; it is 0 when that
        // dimension is absent.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStepByDistance(float metres) {
        // The result is truncated: 100 m / 0.6 = 166.67, which gives 166 steps. A zero or negative
        // distance gives 0.
        return metres <= 0 ? 0 : (int) (metres / STEP_LENGTH);
    }

    public static int stepToCal(int steps) {
        // The result is truncated: 100 steps are 3.36 kcal, which gives 3, and 29 steps give 0.
        return (int) (steps * CAL_PER_STEP);
    }

    /** Draws the text centred across a copy of src at height y; recycles src when asked. */
    public static Bitmap addTextWatermark(Context context, Bitmap src, String text, int textSize, int color, float y, boolean recycle) {
        // Text is drawn on a mutable ARGB_8888 copy, so src itself is never changed and may be
        // immutable.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // With centre alignment, x is the middle of the text. y is the text's baseline, not
            // its top.
            new Canvas(result).drawText(text, result.getWidth() / 2f, y, paint);
        }
        // src is recycled only after the copy exists, and not twice.
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return result;
    }
}
