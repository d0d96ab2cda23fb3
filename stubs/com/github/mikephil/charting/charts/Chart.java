/*
 * Stand-in for the charts library's chart view: holds the data, the selected entry (highlight) and the marker drawn
 * at it, selects an entry on tap and reports the selection to its listener, and runs the appearing animation. Its
 * subclasses draw the data and find the entry under a touch point.
 */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import app.chart.ChartEntryListener;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected Highlight[] mIndicesToHighlight;
    protected float mPhaseY = 1f;

    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartEntryListener selectionListener;
    private boolean highlightPerTapEnabled = true;
    private MarkerView marker;
    private ValueAnimator animator;

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return mData;
    }

    /** Replaces the data: the ranges are computed from it again and the chart redraws. */
    public void setData(T data) {
        mData = data;
        if (data != null) {
            calcMinMax();
        }
        invalidate();
    }

    /** Drops the data and the selection. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setOnChartValueSelectedListener(ChartEntryListener listener) {
        selectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Sets the selection without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /**
     * Selects the entry of the highlight, or clears the selection when it is null or names no entry; with
     * callListener the listener hears of the new selection (select) or of its clearing (reset).
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry entry = high == null ? null : getEntryForHighlight(high);
        if (entry == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        if (callListener && selectionListener != null) {
            if (valuesToHighlight()) {
                selectionListener.select(entry, high);
            } else {
                selectionListener.reset();
            }
        }
        invalidate();
    }

    public Entry getEntryForHighlight(Highlight high) {
        if (mData == null) {
            return null;
        }
        DataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null || high.getEntryIndex() < 0 || high.getEntryIndex() >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(high.getEntryIndex());
    }

    /** Grows the drawn values from nothing to full height over the duration, along the easing curve. */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        mPhaseY = 0f;
        animator.start();
    }

    /** A tap selects the entry under it; tapping it again or outside every entry clears the selection. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !highlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                Highlight high = getHighlightByTouchPoint(event.getX(), event.getY());
                if (high == null || isSameAsHighlighted(high)) {
                    highlightValue(null, true);
                } else {
                    highlightValue(high, true);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean isSameAsHighlighted(Highlight high) {
        if (!valuesToHighlight()) {
            return false;
        }
        Highlight current = mIndicesToHighlight[0];
        return current.getDataSetIndex() == high.getDataSetIndex()
                && current.getEntryIndex() == high.getEntryIndex();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        drawData(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Draws one colour mark and label per data set along the bottom left edge. */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        legendPaint.setTextSize(legend.getTextSize());
        legendPaint.setColor(legend.getTextColor());
        legendPaint.setTypeface(legend.getTypeface());
        float size = legend.getTextSize();
        float x = legend.getXOffset();
        float y = getHeight() - legend.getYOffset();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            String label = set.getLabel() == null ? "" : set.getLabel();
            legendPaint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, legendPaint);
            x += size * 1.5f;
            legendPaint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y, legendPaint);
            x += legendPaint.measureText(label) + size;
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (!description.isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        legendPaint.setTextSize(description.getTextSize());
        legendPaint.setColor(description.getTextColor());
        legendPaint.setTypeface(description.getTypeface());
        legendPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - description.getXOffset(), getHeight() - description.getYOffset(),
                legendPaint);
        legendPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawMarkers(Canvas canvas) {
        if (marker == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            Entry entry = getEntryForHighlight(high);
            if (entry == null) {
                continue;
            }
            float[] pos = getMarkerPosition(high);
            marker.refreshContent(entry, high);
            marker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** Computes the value ranges of the data (axes, sums). */
    protected abstract void calcMinMax();

    /** Draws the data sets. */
    protected abstract void drawData(Canvas canvas);

    /** The entry under the pixel, or null when there is none. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Pixel position the marker of the highlight points at. */
    protected abstract float[] getMarkerPosition(Highlight high);
}
