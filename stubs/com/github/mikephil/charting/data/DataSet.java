/*
 * Stand-in for the charts library's data set: the entries of one series, its label, colours and value texts, and the
 * value range of its entries.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one series' entries, colours and value-text settings, and caches the entries' x and y
 * range through calcMinMax.
 */
public abstract class DataSet<T extends Entry> {

    private final List<T> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private final List<Integer> valueTextColors = new ArrayList<>();
    private boolean drawValues = true;
    private ValueFormatter valueFormatter = new ValueFormatter();
    private float valueTextSize = 30f;

    protected float yMin = Float.MAX_VALUE;
    protected float yMax = -Float.MAX_VALUE;
    protected float xMin = Float.MAX_VALUE;
    protected float xMax = -Float.MAX_VALUE;

    public DataSet(List<T> entries, String label) {
        // The list is copied, so later changes to the caller's list don't reach the set, unlike
        // the library, which keeps the given list.
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        valueTextColors.add(Color.BLACK);
        calcMinMax();
    }

    /** Finds the smallest and largest x and y of the entries. */
    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (T e : entries) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** Position of the entry in this set, -1 when it is not in it. */
    public int getEntryIndex(T entry) {
        return entries.indexOf(entry);
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** The colour of the entry at the index; the colours repeat when there are fewer colours than entries. */
    public int getColor(int index) {
        if (colors.isEmpty()) {
            return Color.BLACK;
        }
        return colors.get(Math.abs(index) % colors.size());
    }

    public int getColor() {
        return getColor(0);
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors.clear();
        valueTextColors.addAll(colors);
    }

    public int getValueTextColor(int index) {
        if (valueTextColors.isEmpty()) {
            return Color.BLACK;
        }
        return valueTextColors.get(Math.abs(index) % valueTextColors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter installs a fresh default here, whereas the library ignores null and
        // keeps the current formatter.
        valueFormatter = formatter == null ? new ValueFormatter() : formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
