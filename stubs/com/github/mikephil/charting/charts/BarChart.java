/*
 * Stand-in for the charts library's bar chart: lays its bar data sets out between the axes' ranges, draws the left
 * axis (labels and grid lines through its renderer), the bars, one x-axis label under each bar (but for those that
 * would run into the label before them) and the bar values above them, and finds the bar under a tap.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private YAxisRenderer rendererLeftYAxis = new YAxisRenderer(viewPortHandler, axisLeft, transformer);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public BarChart(Context context) {
        this(context, null, 0);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Maps values of the left axis to pixels. */
    public Transformer getTransformer() {
        return transformer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        rendererLeftYAxis = renderer;
        invalidate();
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return rendererLeftYAxis;
    }

    /** The x range covers every bar with half a bar's width of room on each side; y always includes 0. */
    @Override
    protected void calcMinMax() {
        float halfBar = mData.getBarWidth() / 2f;
        xAxis.calculate(mData.getXMin() - halfBar, mData.getXMax() + halfBar);
        axisLeft.calculate(Math.min(0f, mData.getYMin()), Math.max(0f, mData.getYMax()));
        axisRight.calculate(Math.min(0f, mData.getYMin()), Math.max(0f, mData.getYMax()));
    }

    /**
     * Leaves room under the content for the x labels, below the left axis' lowest label (which its offset moves under
     * its tick), and above the content for the tallest bar's value.
     */
    private void prepareViewPort() {
        labelPaint.setTextSize(xAxis.getTextSize());
        float labelHeight = Utils.calcTextHeight(labelPaint, "A");
        float bottom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()
                ? labelHeight + xAxis.getYOffset() * 2f + axisLeft.getYOffset() : 0f;
        float top = labelHeight + axisLeft.getYOffset();
        viewPortHandler.setChartDimens(getWidth(), getHeight(), getPaddingLeft(), getPaddingTop() + top,
                getPaddingRight(), getPaddingBottom() + bottom);
        transformer.prepareMatrix(xAxis.mAxisMinimum, xAxis.mAxisRange, axisLeft.mAxisMinimum, axisLeft.mAxisRange);
    }

    @Override
    protected void drawData(Canvas canvas) {
        prepareViewPort();
        rendererLeftYAxis.renderGridLines(canvas);

        float halfBar = mData.getBarWidth() / 2f;
        float labelsEnd = Float.NEGATIVE_INFINITY;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float[] pts = {entry.getX() - halfBar, entry.getY() * mPhaseY, entry.getX() + halfBar, 0f};
                transformer.pointValuesToPixel(pts);
                barRect.set(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]));
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(barRect, barPaint);
                if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                    labelPaint.setTextSize(xAxis.getTextSize());
                    labelPaint.setColor(xAxis.getTextColor());
                    labelPaint.setTypeface(xAxis.getTypeface());
                    String label = xAxis.getValueFormatter().getBarLabel(entry);
                    float halfLabel = labelPaint.measureText(label) / 2f;
                    // A label that would run into the one drawn before it is left out.
                    if (barRect.centerX() - halfLabel >= labelsEnd) {
                        float labelY = viewPortHandler.contentBottom() + axisLeft.getYOffset() + xAxis.getYOffset()
                                + Utils.calcTextHeight(labelPaint, "A");
                        canvas.drawText(label, barRect.centerX(), labelY, labelPaint);
                        labelsEnd = barRect.centerX() + halfLabel + xAxis.getXOffset();
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    labelPaint.setTextSize(set.getValueTextSize());
                    labelPaint.setColor(set.getValueTextColor(i));
                    labelPaint.setTypeface(null);
                    canvas.drawText(set.getValueFormatter().getBarLabel(entry), barRect.centerX(),
                            barRect.top - axisLeft.getYOffset(), labelPaint);
                }
            }
        }
        rendererLeftYAxis.renderAxisLabels(canvas);
    }

    /** The bar whose column (x range of its width) holds the touch point. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float value = transformer.pixelToValueX(x);
        float halfBar = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (Math.abs(entry.getX() - value) <= halfBar) {
                    return new Highlight(entry.getX(), entry.getY(), s, i);
                }
            }
        }
        return null;
    }

    /** The middle of the bar's top. */
    @Override
    protected float[] getMarkerPosition(Highlight high) {
        float[] pts = {high.getX(), high.getY() * mPhaseY};
        transformer.pointValuesToPixel(pts);
        return pts;
    }
}
