/*
 * Stand-in for the charts library's legend: a row of colour marks with the data set labels under the chart.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
