/*
 * Stand-in for the charts library's pie chart: draws the slices of its one data set as arcs around the centre, a hole
 * with a text in the middle, and finds the slice under a tap by its angle.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();

    private boolean usePercentValues = false;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float valueSum = 0f;
    private float lastTouchAngle = Float.NaN;

    public PieChart(Context context) {
        this(context, null, 0);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    /** With percent values a slice's value text gets its share of the total (0 to 100) instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /** Whether dragging turns the pie. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float sizeDp) {
        centerTextPaint.setTextSize(sizeDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    protected void calcMinMax() {
        PieDataSet set = mData.getDataSet();
        valueSum = set == null ? 0f : set.getValueSum();
    }

    private float getRadius() {
        return Math.max(0f, Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - getSelectionShift());
    }

    private float getSelectionShift() {
        return 6f * getResources().getDisplayMetrics().density;
    }

    private float getCenterX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float getCenterY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /** The sweep of the slice in degrees, grown by the animation phase. */
    private float sliceAngle(PieEntry entry) {
        if (valueSum == 0f) {
            return 0f;
        }
        return Math.abs(entry.getValue()) / valueSum * 360f * mPhaseY;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float cx = getCenterX();
        float cy = getCenterY();
        float radius = getRadius();
        float angle = rotationAngle;
        int highlighted = valuesToHighlight() ? mIndicesToHighlight[0].getEntryIndex() : -1;
        slicePaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = sliceAngle(entry);
            // The slice space is used here as an angle in degrees. Half of it is cut from each
            // edge of the sweep, so the gap widens toward the rim, unlike the library, which takes
            // the space in dp and keeps the gap between slices an even width.
            float space = Math.min(set.getSliceSpace(), sweep / 2f);
            float r = i == highlighted ? radius + getSelectionShift() : radius;
            circleBox.set(cx - r, cy - r, cx + r, cy + r);
            slicePaint.setColor(set.getColor(i));
            if (sweep - space > 0f) {
                canvas.drawArc(circleBox, angle + space / 2f, sweep - space, true, slicePaint);
            }
            angle += sweep;
        }

        drawHole(canvas, cx, cy, radius);
        if (set.isDrawValuesEnabled()) {
            drawValues(canvas, set, cx, cy, radius);
        }
        if (drawCenterText) {
            drawCenterText(canvas, cx, cy, radius);
        }
    }

    private void drawHole(Canvas canvas, float cx, float cy, float radius) {
        if (holeRadiusPercent <= 0f) {
            return;
        }
        holePaint.setStyle(Paint.Style.FILL);
        if (transparentCircleRadiusPercent > holeRadiusPercent) {
            holePaint.setColor(holeColor);
            holePaint.setAlpha(Math.min(Color.alpha(holeColor), 100));
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, holePaint);
        }
        holePaint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, holePaint);
    }

    /**
     * Writes each slice's text at the middle of its arc; with a value line set (part lengths above zero) the text
     * goes outside the pie at the end of a line from the slice.
     */
    private void drawValues(Canvas canvas, PieDataSet set, float cx, float cy, float radius) {
        valuePaint.setTextSize(set.getValueTextSize());
        valuePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(set.getValueLineColor());
        boolean withLine = set.getValueLinePart1Length() > 0f || set.getValueLinePart2Length() > 0f;
        float angle = rotationAngle;
        float ring = radius * (1f + holeRadiusPercent / 100f) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = sliceAngle(entry);
            double middle = Math.toRadians(angle + sweep / 2f);
            float value = usePercentValues && valueSum != 0f ? entry.getValue() / valueSum * 100f : entry.getValue();
            String text = set.getValueFormatter().getPieLabel(value, entry);
            valuePaint.setColor(set.getValueTextColor(i));
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            if (withLine) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float end = radius + radius * set.getValueLinePart1Length();
                float x1 = cx + cos * end;
                float y1 = cy + sin * end;
                float x2 = x1 + Math.signum(cos) * radius * set.getValueLinePart2Length();
                canvas.drawLine(cx + cos * start, cy + sin * start, x1, y1, linePaint);
                canvas.drawLine(x1, y1, x2, y1, linePaint);
                canvas.drawText(text, x2, y1, valuePaint);
            } else {
                canvas.drawText(text, cx + cos * ring, cy + sin * ring, valuePaint);
            }
            angle += sweep;
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float radius) {
        if (centerText.length() == 0) {
            return;
        }
        int width = (int) Math.max(1f, radius * 2f * Math.max(holeRadiusPercent, 10f) / 100f * 0.9f);
        StaticLayout layout = StaticLayout.Builder
                .obtain(centerText, 0, centerText.length(), centerTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        int saveId = canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /** The angle of the point around the centre, 0 at the right, growing clockwise. */
    private float angleOf(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getCenterY(), x - getCenterX()));
        return (float) ((angle + 360.0) % 360.0);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return null;
        }
        float distance = (float) Math.hypot(x - getCenterX(), y - getCenterY());
        float radius = getRadius();
        if (distance > radius + getSelectionShift() || distance < radius * holeRadiusPercent / 100f) {
            return null;
        }
        float touchAngle = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            angle += sliceAngle(entry);
            if (touchAngle < angle) {
                return new Highlight(i, entry.getValue(), 0, i);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        PieDataSet set = mData.getDataSet();
        float angle = rotationAngle;
        for (int i = 0; i < high.getEntryIndex(); i++) {
            angle += sliceAngle(set.getEntryForIndex(i));
        }
        angle += sliceAngle(set.getEntryForIndex(high.getEntryIndex())) / 2f;
        double middle = Math.toRadians(angle);
        float radius = getRadius();
        return new float[]{
                getCenterX() + (float) Math.cos(middle) * radius,
                getCenterY() + (float) Math.sin(middle) * radius
        };
    }

    /** With rotation enabled a drag turns the pie; taps still select slices. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pie turns only while the finger moves and stops as soon as it is lifted, whereas the
        // library's pie by default keeps spinning and slows down after a fling.
        if (rotationEnabled && mData != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchAngle = angleOf(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!Float.isNaN(lastTouchAngle)) {
                        float current = angleOf(event.getX(), event.getY());
                        rotationAngle = (rotationAngle + current - lastTouchAngle + 360f) % 360f;
                        lastTouchAngle = current;
                        invalidate();
                    }
                    return true;
                default:
                    break;
            }
        }
        // Every event except a rotating move reaches the base tap handling, so lifting the finger
        // after a drag still selects or clears the slice under it; in the library, only a real tap
        // changes the selection.
        return super.onTouchEvent(event);
    }
}
