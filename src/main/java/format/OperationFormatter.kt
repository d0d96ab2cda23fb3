/*
 * Declares how operation details become display text, covering plain amounts, masked card numbers,
 * dates with times, amounts with currency and the amount remaining after bonuses or credit.
 */
package format

import java.math.BigDecimal
import org.threeten.bp.LocalDateTime
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.operationDetails.model.BonusesInfo
import ru.quasano.money.operationDetails.model.MonetaryAmount
import ru.quasano.money.operationDetails.model.PanFragment

/**
 * Formatting for operation details.
 */
interface OperationFormatter {
    fun formatAmount(value: BigDecimal): CharSequence
    fun formatPan(pan: PanFragment): CharSequence
    fun formatDateTime(dateTime: LocalDateTime): CharSequence
    fun formatCurrencyAmount(amount: BigDecimal, currency: YmCurrency): CharSequence
    /**
     * The result is nullable, so callers must handle the case where there is no remaining amount
     * to show.
     */
    fun formatRemainingAmount(amount: MonetaryAmount, bonuses: List<BonusesInfo>?, creditLineUsedAmount: MonetaryAmount?): CharSequence?
}
