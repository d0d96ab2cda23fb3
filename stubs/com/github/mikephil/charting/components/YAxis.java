/*
 * Stand-in for the charts library's vertical axis.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
