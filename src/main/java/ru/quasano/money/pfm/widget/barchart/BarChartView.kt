package ru.quasano.money.pfm.widget.barchart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.chart2.BarChartDataItem
import app.chart2.ChartMarkerView
import app.chart2.CurrencyValueFormatter
import app.chart2.CustomYAxisRenderer
import app.chart2.PeriodLabelFormatter
import chart.BarChartViewModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import spending.period.format.SpendingAmountFormatter

/**
 * Spending per period as bars: one bar per column, the period under it, amounts on the left axis, and a marker with
 * the column's amount over the selected bar. Tapping the marker runs the column's action.
 */
class BarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarChart(context, attrs, defStyleAttr) {

    private val markerView = ChartMarkerView(context)

    init {
        legend.isEnabled = false
        description.isEnabled = false
        axisRight.isEnabled = false
        xAxis.valueFormatter = PeriodLabelFormatter()
        axisLeft.axisMinimum = 0f
        axisLeft.setLabelCount(LABEL_COUNT)
        isHighlightPerTapEnabled = true
        marker = markerView
    }

    /**
     * Each column becomes a bar at its index; the marker shows its amount and, when the column has an action, an
     * arrow. A column without a value keeps its slot and period label but has no bar and no marker. The left axis
     * runs from 0 to the view model's maximum.
     */
    fun setViewModel(viewModel: BarChartViewModel) {
        val entries = viewModel.columns.mapIndexed { index, (period, value, action) ->
            BarEntry(
                index.toFloat(),
                value ?: 0f,
                BarChartDataItem(
                    markerText = value?.let {
                        SpendingAmountFormatter.formatAmount(
                            viewModel.currencyFormatter,
                            it.toBigDecimal(),
                            viewModel.currency
                        ).toString()
                    }.orEmpty(),
                    periodText = period,
                    action = action.takeIf { value != null }
                )
            )
        }

        val dataSet = BarDataSet(entries, "").apply {
            setColor(viewModel.color)
            setDrawValues(false)
        }

        axisLeft.axisMaximum = viewModel.maxValue
        axisLeft.valueFormatter = CurrencyValueFormatter(
            viewModel.currency,
            viewModel.currencyFormatter,
            viewModel.maxValue,
            LABEL_COUNT
        )
        setRendererLeftYAxis(CustomYAxisRenderer(viewPortHandler, axisLeft, transformer))
        markerView.color = viewModel.color

        data = BarData(dataSet)
        highlightValues(null)
        invalidate()
    }

    fun clearSelection() {
        highlightValue(null, true)
    }

    /** A tap on the shown marker runs its action instead of changing the selection. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && valuesToHighlight() && isOnMarker(event.x, event.y)) {
            markerView.performAction()
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun isOnMarker(x: Float, y: Float): Boolean {
        return x >= markerView.drawingPosX && x <= markerView.drawingPosX + markerView.width &&
            y >= markerView.drawingPosY && y <= markerView.drawingPosY + markerView.height
    }

    private companion object {
        const val LABEL_COUNT = 4
    }
}
