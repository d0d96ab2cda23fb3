/*
 * Formats a bonus transaction amount as a signed whole number with space-grouped thousands,
 * colouring gains.
 */
package bonus.format

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import galvetra.BonusTransaction
import ru.quasano.money.galveTra.BonusTransactionType
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

fun BonusTransaction.formatBonusAmount(successColorInt: Int): CharSequence {

    val format = DecimalFormat()
    with(format.decimalFormatSymbols) {
        groupingSeparator = ' '

        // The symbols getter returns a copy, so the edited symbols must be assigned back to take
        // effect.
        format.decimalFormatSymbols = this
    }

    format.groupingSize = 3
    // FLOOR rounds toward negative infinity: 1500.75 shows "+ 1 500", while -1500.75 shows "- 1
    // 501".
    format.roundingMode = RoundingMode.FLOOR
    format.maximumFractionDigits = 0
    format.isGroupingUsed = true

    format.positivePrefix = "+ "
    format.negativePrefix = "- "

    // Throws on a null type; multiplying by its own signum yields the absolute value, kept for
    // deposits and use refunds, negated for uses and deposit refunds.
    val result = when(requireNotNull(type)) {
        BonusTransactionType.DEPOSIT,
        BonusTransactionType.USE_REFUND -> {
            amount.multiply(BigDecimal(amount.signum()))
        }
        BonusTransactionType.USE,
        BonusTransactionType.DEPOSIT_REFUND -> {
            amount.multiply(BigDecimal(amount.signum()))
                .negate()
        }
    }

    val formatted = format.format(result)
    // Only positive results get the colour span; zero and losses stay plain.
    return if (result.signum() > 0) {
        SpannableStringBuilder(formatted).apply {
            setSpan(
                ForegroundColorSpan(successColorInt), 0, formatted.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    } else {
        formatted
    }
}
