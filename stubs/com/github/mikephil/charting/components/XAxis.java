/*
 * Stand-in for the charts library's horizontal axis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
