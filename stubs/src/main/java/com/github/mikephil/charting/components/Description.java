package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (not served by any registry here): the chart's
 * description text.
 */
public class Description extends ComponentBase {
    /**
     * Empty by default here; MPAndroidChart's default is "Description Label".
     */
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
