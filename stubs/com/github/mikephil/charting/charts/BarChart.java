/*
 * Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart, not served by any registry
 * here): a plain, empty view so that layouts holding it inflate. It draws no chart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
