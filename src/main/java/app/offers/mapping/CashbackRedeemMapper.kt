/*
 * Turns one cashback history item into the view entity for a redeem operation row. The public
 * method reads the status first and returns null without it. The status picks the icon and colors
 * through the CashbackStatus extensions, while the private helpers format the order amount, date
 * and cashback text with the money formatter and string resources.
 */
package app.offers.mapping

import android.content.res.Resources
import app.datetime.format.MoneyFormatter
import app.res.StringResources
import extensions.formatDayMonthYear
import offers2.CashbackHistoryItem
import ru.quasano.money.core.model.Amount
import ru.quasano.money.offers.api.model.CashbackOperationStatus
import ru.quasano.money.offers.details.presentation.entity.CashbackRedeemOperationsViewEntity
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class CashbackRedeemMapper(
    private val resources: Resources,
    private val currencyFormatter: MoneyFormatter,
) {

    /**
     * Parses the text as an ISO date-time and keeps only the date part. Null input gives null, and
     * text that doesn't fit the ISO pattern makes parse throw.
     */
    private fun formatRedeemDate(redeemTime: String?): String? = redeemTime?.let {
        LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME).formatDayMonthYear()
    }

    /**
     * A missing order amount gives an empty string, not null.
     */
    private fun formatCashbackAmount(value: CashbackHistoryItem): String {
        return value.orderAmount?.let {
            "- ${currencyFormatter.formatTwoDigits(it.value, it.currencyCode)}"
        }.orEmpty()
    }

    /**
     * WAITING puts the amount into a string resource, APPROVED prefixes it with "+ ", and DECLINED
     * shows nothing. A null cashback also yields null for the first two.
     */
    private fun formatRedeemStatusText(redeemStatus: CashbackOperationStatus, cashback: Amount?): String? {
        return when (redeemStatus) {
            CashbackOperationStatus.WAITING -> cashback?.let {
                val moneyWithCurrency = currencyFormatter.formatTwoDigits(it.value, it.currencyCode)
                resources.getString(StringResources.cashback_redeem_value, moneyWithCurrency)
            }
            CashbackOperationStatus.APPROVED -> cashback?.let {
                "+ ${currencyFormatter.formatTwoDigits(it.value, it.currencyCode)}"
            }
            CashbackOperationStatus.DECLINED -> null
        }
    }

    fun toRedeemOperationsViewEntity(value: CashbackHistoryItem): CashbackRedeemOperationsViewEntity? {
        val status = value.status ?: return null

        return CashbackRedeemOperationsViewEntity(
            badgeIcon = status.statusTitleRes(),
            badgeIconColor = status.statusColorRes(),
            orderAmount = formatCashbackAmount(value),
            redeemDate = formatRedeemDate(value.dateTime),
            redeemValue = formatRedeemStatusText(status, value.cashback),
            redeemValueColor = status.statusBadgeRes(),
        )
    }

}
