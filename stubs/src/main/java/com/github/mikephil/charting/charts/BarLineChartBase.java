package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (not served by any registry here): a chart with
 * an x axis and two y axes. Values map from the left axis minimum up to the larger of the data's
 * top and the visible y range; the x axis labels come from its formatter.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleEnabled = true;
    private float visibleYRangeMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * Only maxYRange is kept, and it only widens the y scale; minYRange and axis are ignored,
     * unlike MPAndroidChart, which limits zooming with them.
     */
    public void setVisibleYRange(float minYRange, float maxYRange, YAxis.AxisDependency axis) {
        visibleYRangeMax = maxYRange;
        invalidate();
    }

    /** Bottom of the plot area: room for the x axis labels. */
    protected float plotBottom() {
        return getHeight() - xAxis.getTextSize() * getResources().getDisplayMetrics().density * 2;
    }

    /** Screen x of the centre of the slot for x (one slot per step from the data's x minimum). */
    protected float xPixel(float x) {
        float slots = data.getXMax() - data.getXMin() + 1;
        return (x - data.getXMin() + 0.5f) / slots * getWidth();
    }

    /** Screen y of value y, scaled by the animation phase. */
    protected float yPixel(float y) {
        float bottom = Math.min(axisLeft.getAxisMinimum(), data.getYMin());
        float top = Math.max(data.getYMax(), bottom + visibleYRangeMax);
        if (top <= bottom) {
            top = bottom + 1f;
        }
        float top0 = xAxis.getTextSize() * getResources().getDisplayMetrics().density * 2;
        return plotBottom() - (y - bottom) / (top - bottom) * (plotBottom() - top0) * phaseY;
    }

    protected void drawXAxis(Canvas canvas) {
        float bottom = plotBottom();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(xAxis.getAxisLineColor());
        paint.setStrokeWidth(xAxis.getAxisLineWidth());
        // The axis line is drawn even when the x axis is disabled, unlike MPAndroidChart.
        canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        ValueFormatter formatter = xAxis.getValueFormatter();
        if (!xAxis.isEnabled() || data.getDataSets().isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(xAxis.getTextSize() * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry entry : data.getDataSets().get(0).getValues()) {
            float x = entry.getX();
            String label = formatter != null ? formatter.getAxisLabel(x, xAxis) : String.valueOf((int) x);
            canvas.drawText(label, xPixel(x), getHeight() - paint.getTextSize() / 2, paint);
        }
    }
}
