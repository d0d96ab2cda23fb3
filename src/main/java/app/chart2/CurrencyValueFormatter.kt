/*
 * Builds the Y-axis labels as currency amounts. The constructor works out one rounded step from
 * the maximum value and the label count. Each label is then the step times the label's index in
 * the axis entries, not the raw axis value. Values of a million or more are shortened with an "M"
 * suffix, values of 100,000 or more with a "T" suffix, and smaller ones are shown in full with a
 * fractional part.
 */
package app.chart2

import app.datetime.format.MoneyFormatter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.pow
import ru.quasano.money.core.model.YmCurrency
import spending.period.format.SpendingAmountFormatter

class CurrencyValueFormatter(
        private val currency: YmCurrency,
        private val currencyFormatter: MoneyFormatter,
        maxValue: Float,
        labelCount: Int
) : ValueFormatter() {

    private val step = calculateStep(maxValue, labelCount)

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // The label comes from the entry's position, so the axis entries must be evenly spaced
        // from zero for the labels to match.
        val index = axis.mEntries.indexOfFirst { it == value }

        if (index < 0) return ""

        val labelValue = index * step

        return when {
            isMillionOrMore(labelValue) -> formatMillions(labelValue)
            isHundredThousandOrMore(labelValue) -> formatThousands(labelValue)
            else -> BigDecimal(labelValue.toString()).formatAmountFractional().toString()
        }
    }

    private fun calculateStep(maxValue: Float, count: Int): Float {
        // For maxValue 1000 and count 4: roughDivider is 333.33, the log is 3 - 3 = 0 and the
        // increment is 5, so the value rounds up to 335.
        val roughDivider = maxValue / (count - 1)
        val log = ceil(log10(roughDivider)) - 3f
        val pow = 10f.pow(log) * 5

        return roughDivider
                .toBigDecimal()
                .roundToIncrement(pow.toBigDecimal(), RoundingMode.UP)
                .run {
                    // Steps under 5 keep two decimals so that small ranges do not collapse to
                    // zero.
                    if (roughDivider < 5f) setScale(2, RoundingMode.HALF_EVEN).toFloat()
                    else setScale(0, RoundingMode.HALF_UP).toFloat()
                }
    }

    private fun formatMillions(value: Float): String {
        // 1,230,000 becomes 1.23 and rounds up to 1.25 before the M suffix is added.
        return BigDecimal.valueOf((value / 1_000_000).toDouble())
                .roundToIncrement(0.05.toBigDecimal(), RoundingMode.UP)
                .formatAmountFractional()
                .appendSuffix("M")
    }

    private fun formatThousands(value: Float): String {
        // 234,000 becomes 234 and rounds up to 235, a multiple of 5, before the T suffix is added.
        return BigDecimal.valueOf((value / 1_000).toDouble())
                .roundToIncrement(5.toBigDecimal(), RoundingMode.UP)
                .formatAmountPlain()
                .appendSuffix("T")
    }

    // Puts the suffix between the amount and its trailing currency sign
    private fun CharSequence.appendSuffix(value: String): String {
        val lastChar = length - 1
        // The two characters before the last one are dropped and the suffix goes in their place,
        // so the text needs at least two characters.
        return substring(0, lastChar - 1) + " $value " + substring(lastChar, lastChar + 1)
    }

    private fun isHundredThousandOrMore(value: Float): Boolean {
        return value >= 100_000
    }

    private fun isMillionOrMore(value: Float): Boolean {
        return value >= 1_000_000
    }

    private fun BigDecimal.roundToIncrement(
            increment: BigDecimal,
            roundingMode: RoundingMode
    ): BigDecimal {
        if (increment.signum() == 0) return this
        // Dividing to scale 0 with the given mode and multiplying back snaps the value to a
        // multiple of the increment; a zero increment leaves it unchanged.
        return divide(increment, 0, roundingMode).multiply(increment)
    }

    private fun BigDecimal.formatAmountFractional() =
            SpendingAmountFormatter.formatAmountFractional(currencyFormatter, this, currency)

    private fun BigDecimal.formatAmountPlain() =
            SpendingAmountFormatter.formatAmountPlain(currencyFormatter, this, currency)

    companion object
}
