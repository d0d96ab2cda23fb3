/*
 * Stand-in for the charts library's transformer: maps data values (x, y) to pixels of the view port's content
 * rectangle and back.
 */
package com.github.mikephil.charting.utils;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin = 0f;
    private float xRange = 1f;
    private float yMin = 0f;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content rectangle (an empty range counts as 1). */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange == 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0f ? 1f : yRange;
    }

    /** Converts value pairs (x0, y0, x1, y1, ...) to pixels in place; y grows upwards in values, downwards in pixels. */
    public void pointValuesToPixel(float[] pts) {
        float left = viewPortHandler.contentLeft();
        float bottom = viewPortHandler.contentBottom();
        float width = viewPortHandler.contentWidth();
        float height = viewPortHandler.contentHeight();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = left + (pts[i] - xMin) / xRange * width;
            pts[i + 1] = bottom - (pts[i + 1] - yMin) / yRange * height;
        }
    }

    /** Converts a pixel x back to its value. */
    public float pixelToValueX(float px) {
        return xMin + (px - viewPortHandler.contentLeft()) / viewPortHandler.contentWidth() * xRange;
    }

    /** Pixels one unit of x spans. */
    public float scaleX() {
        return viewPortHandler.contentWidth() / xRange;
    }
}
