/*
 * Produces a styled amount string. The bold default typeface covers the whole part, and the
 * sans-serif-medium typeface covers everything from the decimal separator onward. Unlike
 * AmountFormatter, it takes a non-null value and an already-built YmCurrency, and it has no
 * plain-text mode.
 */
package app.showcase.header

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.datetime.format.MoneyFormatter
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import ru.quasano.money.core.model.YmCurrency
import ru.evtatia.sdk.gui.style.CustomTypefaceSpan

/**
 * Formats the whole part in bold and the decimal part in medium typeface.
 *
 * @property boldTypeface typeface of the whole part
 * @property mediumTypeface typeface of the decimal part
 */
class CompactAmountFormatter(private val formatter: MoneyFormatter) {

    private val boldTypeface = Typeface.DEFAULT_BOLD
    private val mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    fun format(value: BigDecimal, currency: YmCurrency): CharSequence {
        // Zero, at any scale, is formatted without fraction digits; all other values get two
        // digits.
        val preFormatted = if (value.compareTo(BigDecimal.ZERO) == 0) {
            formatter.formatWhole(value, currency)
        } else {
            formatter.formatTwoDigits(value, currency)
        }

        val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        // The search uses the last separator of the default locale. When none is found, the split
        // falls three characters before the end; a length of 8 gives 5.
        val split = preFormatted.indexOfLast { it == decimalSeparator }.takeIf { it != -1 }
            ?: (preFormatted.length - 2 - 1)
        return SpannableStringBuilder(preFormatted).apply {
            boldTypeface?.let { font -> setSpan(CustomTypefaceSpan(font), 0, split, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
            mediumTypeface?.let { font -> setSpan(CustomTypefaceSpan(font), split, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
        }
    }

}
