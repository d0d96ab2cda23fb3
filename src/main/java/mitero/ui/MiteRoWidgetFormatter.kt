/*
 * Declares what the credit widget and schedule screen need as text. It covers icon and title
 * choice from the funds flag and overdue rank, the alert color, amount strings, and list item
 * models built from credit history entries. It also builds the widget message from payment,
 * penalty and top-up sums. Default arguments let callers leave out the color, rank and date.
 */
package mitero.ui

import androidx.annotation.ColorInt
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import miteRo.CreditHistoryItem
import miteRo.MiteRoListItemViewModel
import ru.quasano.money.credit.model.miteRo.OverdueRank
import ru.quasano.money.payments.api.model.MonetaryAmount

internal interface MiteRoWidgetFormatter {

    fun formatAmount(monetaryAmount: MonetaryAmount): CharSequence
    fun getWidgetIconRes(isEnoughMoney: Boolean, overdueRank: OverdueRank?): Int
    fun getWidgetTitle(isEnoughMoney: Boolean, overdueRank: OverdueRank?, @ColorInt color: Int? = null): CharSequence?
    fun getAlertColor(): Int
    fun formatPaymentAmount(monetaryAmount: MonetaryAmount): CharSequence

    fun createScheduleItem(creditPaymentItem: CreditHistoryItem): MiteRoListItemViewModel

    fun getWidgetMessage(
        isEnoughMoney: Boolean,
        currentPaymentAmount: BigDecimal,
        penalty: BigDecimal,
        topUpAmount: BigDecimal,
        overdueRank: OverdueRank? = null,
        date: LocalDate? = null,
    ): CharSequence

}
