/*
 * Draws each entry as a filled bar with its value above.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChart (not served by any registry here): draws each entry as a
 * filled bar in its set's colour.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawXAxis(canvas);
        // Bars span 0.6 of a slot; MPAndroidChart defaults to 0.85.
        float halfBar = getWidth() / (data.getXMax() - data.getXMin() + 1) * 0.3f;
        for (IBarDataSet set : data.getDataSets()) {
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                float x = xPixel(values.get(i).getX());
                float y = yPixel(values.get(i).getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(x - halfBar, y, x + halfBar, yPixel(0f), paint);
                drawValue(canvas, data, set, i, values.get(i).getY(), x, y - 4 * getResources().getDisplayMetrics().density);
            }
        }
    }
}
