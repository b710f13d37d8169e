package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's IBarDataSet (not served by any registry here): the data set type a
 * BarData holds.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
