package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (not served by any registry here): the data set type a
 * LineData holds.
 */
public interface ILineDataSet extends IDataSet<Entry> {
}
