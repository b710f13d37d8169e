/*
 * A plain View that calls drawData on each draw once data is set and the view has a size; animateY
 * raises phaseY from 0 to 1.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart's Chart (not served by any registry here): a plain View that keeps
 * its data, description, legend and highlights, and draws the entries as plain shapes; animateY
 * grows them from the bottom.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    /**
     * Only stored: nothing here reads it, while MPAndroidChart turns touch gestures off with it.
     */
    private boolean touchEnabled = true;
    /**
     * Stored but never drawn, unlike MPAndroidChart, which marks highlighted values.
     */
    private Highlight[] highlighted;
    protected float phaseY = 1f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null && getWidth() > 0 && getHeight() > 0) {
            drawData(canvas);
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** Draws the value of entry index, as its set's (or the data's) formatter writes it, at x, y. */
    protected <S extends IDataSet<? extends Entry>> void drawValue(Canvas canvas, ChartData<S> chartData, S set,
            int index, float value, float x, float y) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        ValueFormatter formatter = chartData.getValueFormatter(set);
        String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(chartData.getValueTextColor(set, index));
        paint.setTextSize(chartData.getValueTextSize() * getResources().getDisplayMetrics().density);
        paint.setTypeface(chartData.getValueTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }
}
