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
import m1.b_2
import p1.h_2
import ui.pfm.pie.PfmPieViewModel
import pfmresources.PfmColorRes
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.style.CustomTypefaceSpan
import ru.evtatia.sdk.gui.utils.extensions.resolveResourceId
import textspans.withColor
import textspans.withProportion
import app.chart.a_2

internal class PfmPieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PieChart(context, attrs, defStyleAttr) {

    private var unitText: CharSequence = ""
    private var centerText: CharSequence = ""

    private val valueSelectionListener: a_2 = object : a_2 {
        override fun c() {
            setCenterText(centerText)
        }

        // The slice label holds "title\namount". The slice color is looked up again, and the
        // neutral category color is swapped for secondary text color so that the center label
        // stays readable.
        override fun f(e: Entry, h: r1.c_2) {
            val data = this@PfmPieChart.b.e(0)
            val item = e as PieEntry
            val currentColor = data.c(item)

            val targetEntry = this@PfmPieChart.b.e(0)
            val resultColor = targetEntry.g0(currentColor).let {
                if (it == ContextCompat.getColor(context, PfmColorRes.neutralCategory)) {
                    ContextCompat.getColor(context, ColorRes2.secondaryText)
                } else {
                    it
                }
            }

            // A label that does not split into exactly two parts gives null, so the current center
            // text is kept.
            buildCategoryLabel(item.a().toString(), resultColor)?.let {
                setCenterText(it)
            }
        }
    }

    class LabelFormatter : q1.c_2() {
        override fun e(value: Float, pieEntry: PieEntry?): String {
            // Returns the slice label, or the raw value when there is no entry.
            return pieEntry?.a()?.toString() ?: value.toString()
        }
    }

    init {
        setUsePercentValues(true)
        isRotationEnabled = false
        legend.g(false)
        // The transparent circle is set to the hole radius that is current before it is changed to
        // 85 below.
        setTransparentCircleRadius(holeRadius)
        setHighlightPerTapEnabled(true)
        description.g(false)
        setHoleColor(0x112233)
        setOnChartValueSelectedListener(valueSelectionListener)
        setDrawCenterText(true)
        setCenterTextSize(34f)
        holeRadius = 85f
        r(null, true)
    }

    fun clearSelection() {
        r(null, true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A cancelled gesture clears the highlight and the center text is reset through the
        // listener's c().
        if (event.action == MotionEvent.ACTION_CANCEL) {

            clearSelection()

            return true
        }

        return super.onTouchEvent(event)
    }

    fun setViewModel(viewModel: PfmPieViewModel) {

        k()
        val entries = viewModel.items.map { PieEntry(it.value, it.label) }

        val dataSet = PieDataSet(entries, "").apply {
            r(LabelFormatter())
        }

        unitText = viewModel.subtitle
        // unitText must be set first, because buildAmountLabel reads it.
        centerText = buildAmountLabel(viewModel.amount)
        setCenterText(centerText)

        val colors = viewModel.items.map { it.color }
        dataSet.x0(colors)
        dataSet.z0(false)
        dataSet.C0(colors)

        dataSet.L0(0x112233)
        dataSet.N0(0f)
        dataSet.M0(0.5f)
        dataSet.O0(0f)

        val data = h_2(dataSet)

        setData(data)
        s(null)
        invalidate()

        // The 1400 value is passed to i() together with b_2.d.
        i(1400, b_2.d)
    }

    private fun buildCategoryLabel(category: CharSequence, color: Int): CharSequence? {
        val split = category.split("\n")
        // The parts after the split are the title and then a decimal amount. BigDecimal throws if
        // the amount part is not a valid number.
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
     * Only a positive remainder produces a fraction part. Example: 12.50 gives the main part "12"
     * and the fraction " ,50", because drop(2) strips the "0." prefix of "0.50". A negative
     * fraction is never shown.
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
        font?.let {
            // The font span is applied only if the resolved font loads.
            fraction.setSpan(CustomTypefaceSpan(it), 0, fraction.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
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
