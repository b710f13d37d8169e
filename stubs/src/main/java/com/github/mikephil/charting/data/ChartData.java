package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartData (not served by any registry here): the data sets of one
 * chart, the value text style and formatter given for all of them, and the value bounds, which
 * {@link #notifyDataChanged()} recomputes after the entries change.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets = new ArrayList<>();
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;
    private boolean valueTextColorSet;
    private Typeface valueTypeface;
    private ValueFormatter valueFormatter;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    protected ChartData(List<T> sets) {
        for (T set : sets) {
            if (set != null) {
                dataSets.add(set);
            }
        }
        notifyDataChanged();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void notifyDataChanged() {
        boolean first = true;
        for (T set : dataSets) {
            for (Entry entry : set.getValues()) {
                if (first) {
                    xMin = xMax = entry.getX();
                    yMin = yMax = entry.getY();
                    first = false;
                }
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (first) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** The colour given for all sets, or the set's own colour for the value at index. */
    public int getValueTextColor(T set, int index) {
        // Once setValueTextColor is called, it wins over every set's own colours; MPAndroidChart
        // instead copies it into each set.
        return valueTextColorSet ? valueTextColor : set.getValueTextColor(index);
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
        valueTextColorSet = true;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    /** The formatter given for all sets, else the set's own. */
    public ValueFormatter getValueFormatter(T set) {
        return valueFormatter != null ? valueFormatter : set.getValueFormatter();
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
