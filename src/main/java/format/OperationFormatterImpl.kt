/*
 * Formats operation details for display, passing currency amounts to the money formatter and
 * building the other texts itself. Date-times are read as UTC and shifted to the device zone
 * before the shared date and time formatters apply. The remaining amount is the operation amount
 * minus the first outgoing bonus and any used credit line.
 */
package format

import android.content.res.Resources
import app.datetime.format.MoneyFormatter
import extensions.orZero
import java.math.BigDecimal
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.operationDetails.model.BonusesInfo
import ru.quasano.money.operationDetails.model.HistoryRecordOperationDirectionType
import ru.quasano.money.operationDetails.model.MonetaryAmount
import ru.quasano.money.operationDetails.model.PanFragment

class OperationFormatterImpl(
    private val resources: Resources,
    private val currencyFormatter: MoneyFormatter
) : OperationFormatter {

    /**
     * Reads the value as UTC wall time and converts it to the system default zone, e.g. 12:00 UTC
     * becomes 15:00 in a UTC+3 zone.
     */
    private fun LocalDateTime.toLocalSystemTime(): LocalDateTime =
        this.atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()

    override fun formatAmount(value: BigDecimal): CharSequence {
        // Floor rounding moves toward negative infinity, so 10.999 becomes 10.99 and -1.005
        // becomes -1.01.
        return value
            .setScale(2, BigDecimal.ROUND_FLOOR)
            .toString()
    }

    override fun formatPan(pan: PanFragment): CharSequence {
        return pan.first + "******" + pan.last
    }

    override fun formatDateTime(dateTime: LocalDateTime): CharSequence {
        val localDateTime = dateTime.toLocalSystemTime()
        return DateFormatters.dateFormatter.format(localDateTime) + ", " + DateFormatters.timeFormatter.format(localDateTime)
    }

    override fun formatCurrencyAmount(amount: BigDecimal, currency: YmCurrency): CharSequence {
        return currencyFormatter.formatTwoDigits(amount, currency)
    }

    override fun formatRemainingAmount(
        amount: MonetaryAmount,
        bonuses: List<BonusesInfo>?,
        creditLineUsedAmount: MonetaryAmount?
    ): CharSequence? {
        // Only the first bonus with outgoing direction counts as spent cashback.
        val cashback = bonuses?.firstOrNull { it.direction == HistoryRecordOperationDirectionType.OUT }?.value
        if (cashback != null || creditLineUsedAmount != null) {
            // Part of the amount left after spent bonuses and the used credit line
            val cashbackSpent = cashback.orZero()
            val creditSpent = creditLineUsedAmount?.value.orZero()
            val remaining = amount.value.subtract(cashbackSpent).subtract(creditSpent)

            // compareTo ignores scale, so when nothing is subtracted (e.g. zero cashback and no
            // credit line) the remaining equals the amount and null is returned.
            return if (remaining.compareTo(amount.value) != 0) {
                currencyFormatter.formatTwoDigits(remaining, amount.currency)
            } else {
                null
            }
        }
        return null
    }
}
