/*
 * Draws each set as slices from the top, clockwise, each sized by its share of the total, with
 * labels and values midway across the ring, then covers the centre with the hole.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (not served by any registry here): draws each entry as a
 * slice sized by its share of the total, in its set's colour, with the entry label, and a hole of
 * holeRadius percent in the hole colour.
 */
public class PieChart extends Chart<PieData> {
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = Color.WHITE;
    private boolean usePercentValues;
    private float centerTextSize = 12f;
    private float holeRadius = 50f;
    /**
     * Kept but unused here, as are the rotation and centre text settings; MPAndroidChart draws a
     * transparent circle, rotates on touch and draws centre text.
     */
    private float transparentCircleRadius = 55f;
    private boolean rotationEnabled = true;
    private boolean drawCenterText = true;
    private int holeColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        for (IPieDataSet set : data.getDataSets()) {
            List<PieEntry> values = set.getValues();
            float total = 0f;
            for (PieEntry entry : values) {
                total += entry.getY();
            }
            float angle = -90f;
            for (int i = 0; total > 0 && i < values.size(); i++) {
                float sweep = values.get(i).getY() / total * 360f * phaseY;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                double middle = Math.toRadians(angle + sweep / 2);
                float labelRadius = radius * (1 + holeRadius / 100f) / 2;
                float lx = cx + (float) Math.cos(middle) * labelRadius;
                float ly = cy + (float) Math.sin(middle) * labelRadius;
                String label = values.get(i).getLabel();
                if (label != null && !label.isEmpty()) {
                    paint.setColor(entryLabelColor);
                    paint.setTextSize(entryLabelTextSize * getResources().getDisplayMetrics().density);
                    canvas.drawText(label, lx, ly, paint);
                }
                float value = usePercentValues ? values.get(i).getY() / total * 100f : values.get(i).getY();
                drawValue(canvas, data, set, i, value, lx, ly + paint.getTextSize());
                angle += sweep;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
    }
}
