/*
 * Donut pie chart that draws category shares and shows the total amount in its hole, swapping the
 * hole text for the tapped category and back when the selection clears. setViewModel builds a
 * single data set from the view model, stores the subtitle and the total label, then animates. The
 * selection listener later reads that data set and those stored strings. Amounts are built from
 * spans: the integer part is grouped per the default locale, and the fractional part is drawn
 * smaller, raised by TopAlignSpan and tinted separately.
 */
package ru.quasano.money.pfm.widget.piechart

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import resource.ids.LayoutIds
import java.math.BigDecimal
import java.text.NumberFormat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import ui.pfm.pie.PfmPieViewModel
import pfmresources.PfmColorRes
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.style.CustomTypefaceSpan
import ru.evtatia.sdk.gui.utils.extensions.resolveResourceId
import textspans.withColor
import textspans.withProportion
import app.chart.ChartEntryListener
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight

internal class PfmPieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PieChart(context, attrs, defStyleAttr) {

    /**
     * Subtitle from the last view model; both label builders append it, so it must be set before
     * either runs.
     */
    private var unitText: CharSequence = ""
    /**
     * Total-amount label, kept so reset() can restore it after a selection is cleared.
     */
    private var centerText: CharSequence = ""

    private val valueSelectionListener: ChartEntryListener = object : ChartEntryListener {
        override fun reset() {
            setCenterText(centerText)
        }

        override fun select(e: Entry, h: Highlight) {
            val data = this@PfmPieChart.data.getDataSetByIndex(0)
            val item = e as PieEntry
            // Index of the tapped entry inside the first data set, used to look up its slice
            // color.
            val currentColor = data.getEntryIndex(item)

            val targetEntry = this@PfmPieChart.data.getDataSetByIndex(0)
            // The neutral category's slice color is replaced by the secondary text color for the
            // label; any other slice color is used as is.
            val resultColor = targetEntry.getColor(currentColor).let {
                if (it == ContextCompat.getColor(context, PfmColorRes.neutralCategory)) {
                    ContextCompat.getColor(context, ColorRes2.secondaryText)
                } else {
                    it
                }
            }

            // A null label means the entry label wasn't in title-and-amount form, so the center
            // text stays as it was.
            buildCategoryLabel(item.label.toString(), resultColor)?.let {
                setCenterText(it)
            }
        }
    }

    class LabelFormatter : ValueFormatter() {
        override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
            return pieEntry?.label?.toString() ?: value.toString()
        }
    }

    init {
        setUsePercentValues(true)
        isRotationEnabled = false
        legend.isEnabled = false
        setTransparentCircleRadius(holeRadius)
        setHighlightPerTapEnabled(true)
        description.isEnabled = false
        setHoleColor(0x112233)
        setOnChartValueSelectedListener(valueSelectionListener)
        setDrawCenterText(true)
        setCenterTextSize(34f)
        holeRadius = 85f
        highlightValue(null, true)
    }

    fun clearSelection() {
        highlightValue(null, true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A cancelled gesture clears the highlight and the center text is reset through the
        // listener's reset().
        if (event.action == MotionEvent.ACTION_CANCEL) {

            clearSelection()

            return true
        }

        return super.onTouchEvent(event)
    }

    fun setViewModel(viewModel: PfmPieViewModel) {

        // Drops earlier data and highlights, so each call replaces the chart instead of adding to
        // it.
        clear()
        val entries = viewModel.items.map { PieEntry(it.value, it.label.toString()) }

        val dataSet = PieDataSet(entries, "").apply {
            valueFormatter = LabelFormatter()
        }

        // This must precede buildAmountLabel, which reads unitText.
        unitText = viewModel.subtitle
        centerText = buildAmountLabel(viewModel.amount)
        setCenterText(centerText)

        // Colors follow item order, so slice i is drawn with viewModel.items[i].color.
        val colors = viewModel.items.map { it.color }
        dataSet.setColors(colors)
        dataSet.setDrawValues(false)
        dataSet.setValueTextColors(colors)

        dataSet.valueLineColor = 0x112233
        dataSet.valueLinePart1Length = 0f
        dataSet.valueLinePart1OffsetPercentage = 0.5f
        dataSet.valueLinePart2Length = 0f

        val data = PieData(dataSet)

        setData(data)
        // Clears any highlight left over from earlier data, so the center shows the total.
        highlightValues(null)
        invalidate()

        // The 1400 value is passed to animateY() together with Easing.EaseInOutQuad.
        animateY(1400, Easing.EaseInOutQuad)
    }

    /**
     * Expects the title and the amount on two lines. For example, "Food\n1500.25" gives the
     * formatted 1500.25, then a smaller line with unitText and Food tinted with the slice color.
     * Any other line count returns null. A non-numeric second line makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    private fun buildCategoryLabel(category: CharSequence, color: Int): CharSequence? {
        val split = category.split("\n")
        return if (split.size == 2) {
            val formattedAmount = formatAmount(BigDecimal(split[1]))
            val formattedTitle = SpannableStringBuilder()
                .append(unitText)
                .append("\n")
                .append(split[0])
            val coloredTitle = withColor(withProportion(formattedTitle, 0.3f), color)
            SpannableStringBuilder()
                .append(formattedAmount)
                .append("\n")
                .append(coloredTitle)
        } else {
            null
        }
    }

    /**
     * Total label: the formatted amount above the subtitle, which is drawn at 0.3 proportion in
     * the secondary text color.
     */
    private fun buildAmountLabel(amount: BigDecimal): CharSequence {
        val colored = withColor(
            withProportion(unitText, 0.3f),
            ContextCompat.getColor(context, ColorRes2.secondaryText)
        )
        val formattedAmount = formatAmount(amount)
        return SpannableStringBuilder()
            .append(formattedAmount)
            .append("\n")
            .append(colored)
    }

    /**
     * For 1234.56 the remainder is 0.56; dropping the first two characters of "0.56" gives " ,56",
     * which is appended to 1234 formatted with the default locale's grouping. A zero or negative
     * remainder adds nothing, so whole amounts show no fraction.
     */
    private fun formatAmount(value: BigDecimal): CharSequence {
        val fractional = value
            .remainder(BigDecimal.ONE)
            .let { fraction ->
                if (fraction.compareTo(BigDecimal.ZERO) > 0) {
                    buildFractionSpan(" ,${fraction.toString().drop(2)}")
                } else {
                    ""
                }
            }
        val main = buildMainSpan(
            NumberFormat.getNumberInstance()
                .format(value.toBigInteger())
        )

        return SpannableStringBuilder(main).append(fractional)
    }

    private fun buildFractionSpan(text: String): CharSequence {
        val fraction = SpannableStringBuilder(text)

        val font =
            ResourcesCompat.getFont(context, context.resolveResourceId(LayoutIds.secondLayoutId))
        // If getFont returns null, the typeface span is skipped and the fraction keeps the
        // surrounding font.
        font?.let {
            fraction.setSpan(CustomTypefaceSpan(it), 0, fraction.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // TopAlignSpan halves the fraction's size and lifts it toward the top of the integer
        // digits.
        fraction.setSpan(
            TopAlignSpan(0.3f),
            0,
            fraction.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val fractionColor = ContextCompat.getColor(context, ColorRes2.fractionText)
        fraction.setSpan(
            ForegroundColorSpan(fractionColor),
            0,
            fraction.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return fraction
    }

    private fun buildMainSpan(text: String): CharSequence {
        val main = SpannableStringBuilder(text)
        val textColor = ContextCompat.getColor(context, ColorRes2.primaryText)
        val colorSpan = ForegroundColorSpan(textColor)
        main.setSpan(colorSpan, 0, main.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return main
    }
}
