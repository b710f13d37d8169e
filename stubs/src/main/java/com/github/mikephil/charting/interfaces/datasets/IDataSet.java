package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's IDataSet (not served by any registry here): a data set as a chart
 * reads it.
 */
public interface IDataSet<T extends Entry> {
    List<T> getValues();

    int getColor(int index);

    int getValueTextColor(int index);

    ValueFormatter getValueFormatter();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);
}
