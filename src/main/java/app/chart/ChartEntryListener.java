/*
 * Contract for MPAndroidChart selection callbacks: select receives an Entry and its Highlight, and
 * reset takes no arguments.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

public interface ChartEntryListener {
    void reset();

    void select(Entry entry, Highlight highlight);
}
