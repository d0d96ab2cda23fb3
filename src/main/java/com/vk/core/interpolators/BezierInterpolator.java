package com.vk.core.interpolators;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/** A bezier interpolator class which could be created from custom control points */
public class BezierInterpolator implements Interpolator {

    protected PointF startPoint; //start control point
    protected PointF endPoint; //end control point

    /**
     * Scratch coefficients, rewritten on every sample, so one instance must not be sampled from
     * two threads at once.
     */
    protected PointF cubicTerm = new PointF();
    protected PointF quadraticTerm = new PointF();
    protected PointF linearTerm = new PointF();

    /**
     * Public constructor. Points' x coordinates must be in range from 0 to 1
     *
     * @param startPoint start control point
     * @param endPoint   end control point
     * @throws IllegalArgumentException if x value < 0 or x value > 1
     */
    public BezierInterpolator(PointF startPoint, PointF endPoint) throws IllegalArgumentException {
        // Keeping both x values in [0, 1] keeps x(t) rising over the unit interval, so each input
        // has one t. Y is unchecked, so outputs may overshoot 0 or 1.
        if (startPoint.x < 0 || startPoint.x > 1) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        if (endPoint.x < 0 || endPoint.x > 1) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /**
     * Public constructor. Values startX and endX must be in range from 0 to 1
     *
     * @param startX x of the start control point
     * @param startY y of the start control point
     * @param endX x of the end control point
     * @param endY y of the end control point
     * @throws IllegalArgumentException if x value < 0 or x value > 1
     */
    public BezierInterpolator(float startX, float startY, float endX, float endY) {
        this(new PointF(startX, startY), new PointF(endX, endY));
    }

    @Override
    public float getInterpolation(float input) {
        // Input is treated as x. The curve parameter t for it is found first, and y is then
        // sampled at that t.
        float x = solveCurveX(input);
        return sampleCurveY(x);
    }

    // Computes the sample Y given a point X on the bezier curve. Uses classic Bernstein
    // polynomial in Horner form.

    protected float sampleCurveY(float value) {
        // The curve runs from (0,0) to (1,1), so y(t) = a*t^3 + b*t^2 + c*t. For start y 0.1 and
        // end y 1: c = 0.3, b = 2.4, a = -1.7, and y(1) = 1.
        linearTerm.y = 3f * startPoint.y;
        quadraticTerm.y = 3f * (endPoint.y - startPoint.y) - linearTerm.y;
        cubicTerm.y = 1f - linearTerm.y - quadraticTerm.y;
        return ((cubicTerm.y * value + quadraticTerm.y) * value + linearTerm.y) * value;
    }

    // Finds the t value for a given time x using the classic Newton-Raphson iteration

    protected float solveCurveX(float value) {
        // Starts from t = x, at most 13 Newton steps, and stops once x(t) is within 0.001 of the
        // input.
        float t = value;
        for (int i = 1; i < 14; i++) {
            linearTerm.x = 3f * startPoint.x;
            quadraticTerm.x = 3f * (endPoint.x - startPoint.x) - linearTerm.x;
            cubicTerm.x = 1f - linearTerm.x - quadraticTerm.x;
            float x2 = ((cubicTerm.x * t + quadraticTerm.x) * t + linearTerm.x) * t - value;
            if (Math.abs(x2) < 0.001) break;
            // Newton step t -= x(t) / x'(t), where x'(t) = (3a*t + 2b)*t + c.
            t -= x2 / ((3f * cubicTerm.x * t + 2f * quadraticTerm.x) * t + linearTerm.x);
        }
        return t;
    }
}
