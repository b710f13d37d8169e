package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (not served by any registry here): a y axis, and which side
 * a value range refers to.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT }
}
