/*
 * Maps period details screen states to what the list and the error view show. toPeriodDetailsItems
 * puts one informer item first, built from the details' current, last and typical amounts, then
 * adds one category item per category in the given order. toErrorViewModel turns a failure into an
 * error state with a message, action text and icon. Period labels depend on whether the date range
 * is a week, month or year.
 */
package ru.quasano.money.pfm.periodDetails

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.spending.period.CategoryItemMapper
import app.events.CoreStrings
import detailslist.PeriodDetailsListItem
import detailsmodel.PeriodDetails
import app.common.messages.FailureMessageProvider
import app.resources.first.IconResources
import app.datetime.format.MoneyFormatter
import periodmapping.toSpendingPeriod
import pfmresources.CreateBudgetStrings
import pfmresources.PfmColorRes
import ru.quasano.money.pfm.periodDetails.domain.entry.PeriodDetailsListViewType
import ru.quasano.money.pfm.widget.InformerModel
import spending.period.format.PeriodLabelFormatter
import spending.period.format.SpendingAmountFormatter
import analytics.chart.DateRange
import app.common.action.ViewState

/**
 * Any range other than week, month or year gets an empty label, but its amount is still listed.
 */
private fun DateRange.currentPeriodLabel(context: Context): CharSequence =
    when (this) {
        is DateRange.WeekRange -> context.getString(CreateBudgetStrings.informerWeekCurrent)
        is DateRange.MonthRange -> context.getString(CreateBudgetStrings.informerMonthCurrent)
        is DateRange.YearRange -> context.getString(CreateBudgetStrings.informerYearCurrent)
        else -> ""
    }

private fun informerTitle(context: Context): CharSequence =
    context.getString(CreateBudgetStrings.informerTitle)

private fun DateRange.lastPeriodLabel(context: Context): CharSequence =
    when (this) {
        is DateRange.WeekRange -> context.getString(CreateBudgetStrings.informerWeekLast)
        is DateRange.MonthRange -> context.getString(CreateBudgetStrings.informerMonthLast)
        is DateRange.YearRange -> context.getString(CreateBudgetStrings.informerYearLast)
        else -> ""
    }

private fun typicalLabel(context: Context): CharSequence =
    context.getString(CreateBudgetStrings.informerTypical)

/**
 * Builds three label and amount pairs in a fixed order: current, last, then typical. Every amount
 * uses the same color, and the formatter styles the fraction part. The subtitle is the period
 * itself, converted to a spending period and formatted.
 */
private fun PeriodDetails.toInformerViewModel(
    context: Context,
    currencyFormatter: MoneyFormatter,
    dateFormatter: PeriodLabelFormatter
): PeriodDetailsListItem.Informer {
    val color = ContextCompat.getColor(context, PfmColorRes.amountColor)
    val infoEntries = listOf(
        period.currentPeriodLabel(context) to SpendingAmountFormatter.formatAmountWithStyledFraction(
            context,
            current.value,
            current.currencyCode,
            color,
            currencyFormatter
        ),
        period.lastPeriodLabel(context) to SpendingAmountFormatter.formatAmountWithStyledFraction(
            context,
            last.value,
            last.currencyCode,
            color,
            currencyFormatter
        ),
        typicalLabel(context) to SpendingAmountFormatter.formatAmountWithStyledFraction(
            context,
            typical.value,
            typical.currencyCode,
            color,
            currencyFormatter
        )
    )

    // Only the title and the entries carry data here: the string argument is empty and the lambda
    // does nothing.
    val informerViewModel =
        InformerModel.Loaded(informerTitle(context), "", {}, infoEntries)

    val subtitle = dateFormatter.formatPeriod(context, period.toSpendingPeriod())

    return PeriodDetailsListItem.Informer(PeriodDetailsListViewType.INFORMER, informerViewModel, subtitle)
}

fun ScreenState.Content.toPeriodDetailsItems(
    context: Context,
    currencyFormatter: MoneyFormatter,
    dateFormatter: PeriodLabelFormatter
): List<PeriodDetailsListItem> {
    // The informer is wrapped in a list so it can be joined with the categories. For example,
    // details with 3 categories give 4 items, with the informer at index 0.
    val informer = listOf(details.toInformerViewModel(context, currencyFormatter, dateFormatter))
    val categories = details.categories.map {
        PeriodDetailsListItem.Category(
            CategoryItemMapper.toItem(
                it,
                context,
                currencyFormatter
            )
        )
    }
    return informer + categories
}

fun ScreenState.Error.toErrorViewModel(
    resources: Resources,
    errorMessageRepository: FailureMessageProvider
): ViewState.Error {
    // The provider's message for the failure is converted with toString, so the description is a
    // plain String without any spans.
    return ViewState.Error(
        description = errorMessageRepository.getFailureMessage(failure).toString(),
        actionText = resources.getString(CoreStrings.errorActionText),
        icon = IconResources.errorIcon
    )
}
