package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/**
 * Stand-in for MPAndroidChart's IPieDataSet (not served by any registry here): the data set type a
 * PieData holds.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {
}
