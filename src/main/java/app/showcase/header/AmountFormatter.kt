/*
 * Formats an optional amount and currency through MoneyFormatter. On the main screen the result is
 * plain text. Otherwise the whole part is set in the theme's bold font and the fraction in its
 * light font. Both fonts are resolved once, at construction, and reused on every call.
 */
package app.showcase.header

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.content.res.ResourcesCompat
import app.datetime.format.MoneyFormatter
import io.you.money.R
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency
import ru.evtatia.sdk.gui.style.CustomTypefaceSpan
import ru.evtatia.sdk.gui.utils.extensions.resolveResourceId

class AmountFormatter(
    context: Context,
    private val formatter: MoneyFormatter,
) {

    private val lightTypeface = context.resolveResourceId(R.attr.styles_font_light).let { resId ->
        ResourcesCompat.getFont(context, resId)
    }
    private val boldTypeface = context.resolveResourceId(R.attr.styles_font_bold).let { resId ->
        ResourcesCompat.getFont(context, resId)
    }

    private val defaultCurrency: YmCurrency = YmCurrency(Currency.RUB.alphaCode)

    fun format(
        value: BigDecimal?,
        currency: Currency?,
        isMainScreen: Boolean = false,
    ): CharSequence {
        // Null and any value numerically equal to zero, such as 0.00, take the zero branch.
        // compareTo ignores scale, so 0.00 counts as zero.
        val formatted = if (value != null && value.compareTo(BigDecimal.ZERO) != 0) {
            val ymCurrency = currency?.let { YmCurrency(it.alphaCode) } ?: defaultCurrency
            when {
                isMainScreen -> formatter.formatWithCurrencyCode(value, ymCurrency)
                else -> formatter.formatTwoDigits(value, ymCurrency)
            }
        } else {
            // Zero is always formatted as a whole number in the ruble default, even if another
            // currency was passed.
            formatter.formatWhole(BigDecimal.ZERO, defaultCurrency)
        }

        return when {
            isMainScreen -> formatted

            else -> {
                val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
                // The split is at the last default-locale decimal separator, so the separator
                // itself is drawn light. With no separator, the split sits three characters before
                // the end; a length of 10 gives 7.
                val split = formatted.indexOfLast { it == decimalSeparator }.takeIf { it != -1 }
                    ?: (formatted.length - 2 - 1)

                SpannableStringBuilder(formatted).apply {
                    boldTypeface?.let { font -> setSpan(CustomTypefaceSpan(font), 0, split, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
                    lightTypeface?.let { font -> setSpan(CustomTypefaceSpan(font), split, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
                }
            }
        }
    }

}
