/*
 * Formats BigDecimal amounts with the default locale's number format, truncating extra digits
 * instead of rounding. It appends a non-breaking space and the currency symbol. For six currency
 * codes, the trailing symbol is then swapped for a fixed sign from CurrencySymbols.
 * formatTwoDigits and formatWhole are fixed-digit shortcuts to formatFractional.
 * formatOptionalFraction derives its digit count from its argument and falls back to RUB when the
 * currency is null.
 */
package app.datetime.format

import android.text.SpannableStringBuilder
import androidx.annotation.IntRange
import extensions.formatFixed
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import ru.quasano.money.core.model.YmCurrency

open class CurrencyFormatter : MoneyFormatter {
    /**
     * Assumes the symbol forms the last characters of the text, as every caller here appends it at
     * the end. Other codes pass through unchanged.
     */
    private fun replaceCurrencySymbol(formatted: CharSequence, currency: YmCurrency): CharSequence {
        return when (currency.currencyCode) {
            "BYN" -> replaceCurrencySign(formatted, currency, getBynSign())
            "CHF" -> replaceCurrencySign(formatted, currency, getChfSign())
            "CNY" -> replaceCurrencySign(formatted, currency, getCnySign())
            "KZT" -> replaceCurrencySign(formatted, currency, getKztSign())
            "RUB" -> replaceCurrencySign(formatted, currency, getRubSign())
            "TRY" -> replaceCurrencySign(formatted, currency, getTrySign())
            else -> formatted
        }
    }

    private fun createNumberFormat(fractionalDigits: Int): NumberFormat =
        NumberFormat.getNumberInstance().also {
            // DOWN truncates toward zero. With 2 digits, 1.239 prints as 1.23 and -1.239 as -1.23.
            it.roundingMode = RoundingMode.DOWN
            it.maximumFractionDigits = fractionalDigits
            it.minimumFractionDigits = fractionalDigits
        }

    /**
     * Replaces only the last getSymbol().length characters, so the number and the space before
     * them are kept.
     */
    private fun replaceCurrencySign(formatted: CharSequence,
                                    currency: YmCurrency,
                                    currencySign: CharSequence): CharSequence =
        formatted.replaceRange(formatted.length - currency.getSymbol().length,
                               formatted.length,
                               currencySign)

    override fun formatTwoDigits(amount: BigDecimal, currency: YmCurrency): CharSequence =
        formatFractional(amount, currency, 2)

    override fun formatWhole(amount: BigDecimal, currency: YmCurrency): CharSequence =
        formatFractional(amount, currency, 0)

    /**
     * Uses formatFixed from extensions for the number instead of the locale number format used
     * elsewhere here.
     */
    override fun formatWithCurrencyCode(value: BigDecimal, currency: YmCurrency): CharSequence =
        replaceCurrencySymbol(value.formatFixed() + getNbsp() + currency.getSymbol(), currency)

    /**
     * Formats [amount] with the fraction digits of [currency] (two when the currency has none
     * defined) and no currency sign, e.g. for an amount input that shows the currency itself.
     */
    fun formatWithoutCurrency(amount: BigDecimal, currency: YmCurrency): CharSequence {
        // Falls back to 2 digits when the currency is missing or its default digit count is
        // negative.
        val fractionalDigits = currency.currency?.defaultFractionDigits?.takeIf { it >= 0 } ?: 2
        return createNumberFormat(fractionalDigits).format(amount)
    }

    override fun formatFractional(amount: BigDecimal,
                                  currency: YmCurrency,
                                  fractionalDigits: Int): CharSequence =
        replaceCurrencySymbol(createNumberFormat(fractionalDigits).format(amount) + getNbsp() + currency.getSymbol(), currency)

    override fun formatOptionalFraction(value: BigDecimal, currency: YmCurrency?, @IntRange(from = -1L, to = 2L) fractionDigits: Int): CharSequence {
        return if (fractionDigits == 0) {
            // Formats with one digit so that a decimal separator is present. The code below then
            // deletes only the digit right after the first separator found.
            val formattedTemp = formatFractional(value, currency ?: YmCurrency("RUB"), 1)

            // Нужно извлечь десятичный разделитель, который может отличаться в зависимости от Locale, и удалить цифру после него
            val separator = DecimalFormatSymbols.getInstance().decimalSeparator
            val from = formattedTemp.toString().indexOf(separator)
            val to = (from + 2)

            // from is -1 when no separator appears. If to passes the end, the removal range would
            // be invalid. In both cases the one-digit text is returned as is.
            if (from == -1 || to > formattedTemp.length) {
                formattedTemp
            } else {
                SpannableStringBuilder(formattedTemp).replace(from + 1, to, "")
            }
        } else {
            // Maps -1 to 0 digits, while 1 and 2 pass through unchanged.
            val formattedFractionDigit = Math.max(0, fractionDigits)
            formatFractional(value, currency ?: YmCurrency("RUB"), formattedFractionDigit)
        }
    }
}
