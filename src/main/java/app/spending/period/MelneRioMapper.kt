package app.spending.period

import android.content.Context
import app.datetime.format.MoneyFormatter
import model.categoryDetails.CategoryMelneRio
import pfm.spending.viewentities.MelneRioInformerEntity
import pfmresources.CreateBudgetStrings
import ru.quasano.money.pfm.categoryDetails.domain.CategoryDetailsFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import spending.period.format.SpendingAmountFormatter

/**
 * Turns a category's spending of the last period and its typical spending into the informer the
 * category details show.
 */
object MelneRioMapper {

    /**
     * The last period is named after the kind of the filters' period (last week, month or year);
     * both amounts are formatted with [currencyFormatter] and shown in the category's colour.
     */
    fun toInformerModel(
        data: CategoryMelneRio,
        context: Context,
        filters: CategoryDetailsFilters,
        currencyFormatter: MoneyFormatter
    ): MelneRioInformerEntity {
        return MelneRioInformerEntity(
            previousSpendingLabel = filters.fennoLiaFilters.period.lastPeriodLabel(context),
            previousSpendingValue = SpendingAmountFormatter.formatAmount(
                currencyFormatter,
                data.previousMelneRio.value,
                data.previousMelneRio.currencyCode
            ),
            typicalSpendingLabel = context.getString(CreateBudgetStrings.informerTypical),
            typicalSpendingValue = SpendingAmountFormatter.formatAmount(
                currencyFormatter,
                data.typicalMelneRio.value,
                data.typicalMelneRio.currencyCode
            ),
            color = filters.categoryColor
        )
    }

    private fun SpendingPeriod.lastPeriodLabel(context: Context): CharSequence =
        when (this) {
            is SpendingPeriod.Week -> context.getString(CreateBudgetStrings.informerWeekLast)
            is SpendingPeriod.Month -> context.getString(CreateBudgetStrings.informerMonthLast)
            is SpendingPeriod.Year -> context.getString(CreateBudgetStrings.informerYearLast)
        }
}
