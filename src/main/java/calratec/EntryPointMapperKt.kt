/*
 * Converts nullable CalraTecContent into view state for the spending entry point. A null receiver
 * yields an error state. Otherwise the content holds the formatted spending amount and a title
 * string with the month label inserted in lower case.
 */
package calratec

import android.content.Context
import app.common.action.ViewState
import app.datetime.format.MoneyFormatter
import io.you.money.R
import java.math.BigDecimal
import java.util.Locale
import pfm.models.EntryPointViewEntity
import pfm.models.CalraTecContent
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import spending.period.format.DefaultPeriodLabelFormatter
import spending.period.format.PeriodLabelFormatter
import spending.period.format.SpendingAmountFormatter

fun CalraTecContent?.toEntryPoint(context: Context, currencyFormatter: MoneyFormatter): ViewState<EntryPointViewEntity> {
    if (this == null) {
        return ViewState.Error()
    }
    // A new formatter is created on each call.
    val monthFormatter: PeriodLabelFormatter = DefaultPeriodLabelFormatter()
    // No spending yet: show zero roubles
    val amount = this.currentSpending ?: Amount(BigDecimal.ZERO, YmCurrency("RUB"))
    // For example, with no current spending the amount is formatted from zero and the RUB code,
    // and the month label is lowercased with the device's default locale.
    return ViewState.Content(
        EntryPointViewEntity(
            SpendingAmountFormatter.formatAmount(currencyFormatter, amount.value, amount.currencyCode),
            context.getString(
                R.string.pfm_entrypoint_title,
                monthFormatter.formatMonth(this.date).toString().lowercase(Locale.getDefault())
            )
        )
    )
}
