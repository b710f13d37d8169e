/*
 * Draws each set as a path through its points, straight or with midpoint Bezier curves, filled
 * below when a fill drawable is set, then circles and values.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (not served by any registry here): draws each set as a
 * line (curved in HORIZONTAL_BEZIER mode) through circles, filled below with its fill drawable.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawXAxis(canvas);
        float density = getResources().getDisplayMetrics().density;
        for (ILineDataSet s : data.getDataSets()) {
            // Any ILineDataSet that is not a LineDataSet throws here; MPAndroidChart draws through
            // the interface.
            LineDataSet set = (LineDataSet) s;
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            float lastX = 0f;
            float lastY = 0f;
            for (int i = 0; i < values.size(); i++) {
                float x = xPixel(values.get(i).getX());
                float y = yPixel(values.get(i).getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (lastX + x) / 2;
                    line.cubicTo(midX, lastY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                Path fill = new Path(line);
                fill.lineTo(lastX, plotBottom());
                fill.lineTo(xPixel(values.get(0).getX()), plotBottom());
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds(0, 0, getWidth(), (int) plotBottom());
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            for (int i = 0; i < values.size(); i++) {
                float x = xPixel(values.get(i).getX());
                float y = yPixel(values.get(i).getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, 3 * density, paint);
                drawValue(canvas, data, s, i, values.get(i).getY(), x, y - 6 * density);
            }
        }
    }
}
