/*
 * Stand-in for the charts library's view port: the chart's size and the rectangle inside its offsets where the data
 * is drawn.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Keeps the content rectangle inside the chart's offsets, with no zoom or pan matrix as the
 * library has.
 */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();
    private float chartWidth = 0f;
    private float chartHeight = 0f;

    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop, float offsetRight,
                               float offsetBottom) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }
}
