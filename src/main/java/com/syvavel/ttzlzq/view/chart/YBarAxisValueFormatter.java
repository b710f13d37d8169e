/*
 * Labels y-axis values as whole percentages, dropping the fraction: 42.7 becomes 42%.
 */
package com.syvavel.ttzlzq.view.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class YBarAxisValueFormatter extends ValueFormatter{

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return (int)value + "%";
    }
}
