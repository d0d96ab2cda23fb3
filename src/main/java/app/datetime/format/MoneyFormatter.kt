/*
 * Contract for money formatting, implemented by CurrencyFormatter. It offers two-digit, whole,
 * explicit-digit and currency-code variants, all returning CharSequence. formatOptionalFraction
 * accepts a null currency and fractionDigits from -1 to 2.
 */
package app.datetime.format

import androidx.annotation.IntRange
import java.math.BigDecimal
import ru.quasano.money.core.model.YmCurrency

interface MoneyFormatter {
    fun formatTwoDigits(amount: BigDecimal, currency: YmCurrency): CharSequence
    fun formatWhole(amount: BigDecimal, currency: YmCurrency): CharSequence
    fun formatWithCurrencyCode(value: BigDecimal, currency: YmCurrency): CharSequence
    fun formatFractional(amount: BigDecimal, currency: YmCurrency, fractionalDigits: Int): CharSequence
    fun formatOptionalFraction(value: BigDecimal, currency: YmCurrency?, @IntRange(from = -1L, to = 2L) fractionDigits: Int): CharSequence
}
