package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight (not served by any registry here): a highlighted value;
 * the app only clears highlights, so it carries nothing.
 */
public class Highlight {
}
