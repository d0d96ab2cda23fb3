/*
 * Stand-in for the charts library's easing functions: the timing curves a chart
 * animation runs through.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    /** Speeds up over the first half and slows down over the second (quadratic). */
    public static final TimeInterpolator EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    private Easing() {
    }
}
