/*
 * Builds display cards from chart models: each chart item becomes one card, with per-series click
 * callbacks and a pie from toPieItems, and a progress card is always appended last. toPieItems
 * folds small or surplus slices into an "other" slice, so a pie has at most five slices unless no
 * slice is small.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings

import android.content.Context

import androidx.annotation.VisibleForTesting

import java.math.BigDecimal

import analytics.chart.ChartItemModel
import analytics.chart.PieModel

import app.datetime.format.MoneyFormatter

import app.spending.period.buildAxisLabels
import app.spending.period.getPreviousPeriod
import app.spending.period.toSpendingFilters
import app.spending.period.toSpendingPeriod

import strings.CreateBudgetStrings

import spending.period.format.PeriodLabelFormatter

import ui.pfm.pie.PfmPieItemViewModel
import ui.pfm.pie.PfmPieViewModel

import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.extensions.toViewContent
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartCardViewModel
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartItemViewType
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartType
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Возвращает строку в виде
 * <Period>, <TargetCurrency>
 **/
private fun periodCurrencyLabel(
    context: Context,
    period: SpendingPeriod,
    currency: YmCurrency
): CharSequence {
    // The period part is the label of the next larger span (see periodSubtitle), not a formatted
    // date range.
    return "${period.periodSubtitle(context)}, ${currency.currencyCode}"
}

@VisibleForTesting
internal fun toPieItems(
    otherPieText: CharSequence,
    otherPieColor: Int,
    items: List<PieModel>
): List<PfmPieItemViewModel> {

    // With no data the pie is one full slice in the "other" colour with an empty label.
    if (items.isEmpty()) return listOf(
        PfmPieItemViewModel(otherPieColor, 100f, "")
    )
    // Starts as an empty "other" slice in the first item's currency.
    var otherItem = PieModel(
        otherPieText.toString(), 0f,
        Amount(BigDecimal.ZERO, items[0].amount.currencyCode),
        otherPieColor
    )

    // Мелкие доли (не больше 5%) собираются в отдельный сектор
    val (pieItems, pieOtherItems) = items.partition { it.percent > 5f }

    // A single small slice keeps its own name and colour; e.g. 60, 37 and 3 percent stay three
    // unchanged slices.
    if (pieOtherItems.size == 1) {
        val pieOtherItem = pieOtherItems[0]
        otherItem = otherItem.copy(
            name = pieOtherItem.name,
            percent = pieOtherItem.percent,
            amount = pieOtherItem.amount,
            color = pieOtherItem.color
        )
    } else {
        // Two or more small slices are summed into "other" by percent and amount; with none it
        // stays zero.
        pieOtherItems.forEach {
            otherItem = otherItem.copy(
                percent = otherItem.percent + it.percent,
                amount = otherItem.amount.copy(
                    value = otherItem.amount.value + it.amount.value
                )
            )
        }
    }

    // With at most four large slices, "other" is appended only when its amount is above zero.
    val pieItemsList = when {
        // Large slices past the fourth are folded in only when small slices exist; otherwise every
        // large slice is kept.
        pieItems.size > 4 -> {
            if (pieOtherItems.isNotEmpty()) {
                // This takes the slices after the fourth and restores the "other" name and colour.
                // For example, 6 large and 2 small slices give 4 large slices plus one "other".
                pieItems.takeLast(pieItems.size - 5 + 1).forEach {
                    otherItem = otherItem.copy(
                        name = otherPieText.toString(),
                        color = otherPieColor,
                        percent = otherItem.percent + it.percent,
                        amount = otherItem.amount.copy(
                            value = otherItem.amount.value + it.amount.value
                        )
                    )
                }
                pieItems.take(4) + otherItem
            } else pieItems
        }
        else -> if (otherItem.amount.value > BigDecimal.ZERO) pieItems + otherItem else pieItems
    }

    // A 0% slice gets weight 1. Each label is the name, a space, a line break and the amount.
    return pieItemsList.map {
        PfmPieItemViewModel(
            it.color,
            if (it.percent == 0f) 1f else it.percent,
            "${it.name} \n${it.amount.value}"
        )
    }
}

internal fun List<ChartItemModel>.toChartViewModels(
    context: Context,
    barColor: Int,
    currencyAction: () -> Unit = {},
    onChartClicked: ((scales: FennoLiaFilters) -> Unit)? = null,
    currencyFormatter: MoneyFormatter,
    dateFormatter: PeriodLabelFormatter,
    filters: FennoLiaFilters,
    otherPieText: CharSequence,
    otherPieColor: Int,
    defaultChartType: () -> ChartType,
    onChartTypeChanged: ((ChartType) -> Unit)? = null,
): List<ChartCardViewModel> = this.map {
    // indexOf returns the first equal element, so equal items share an id. The pie subtitle uses
    // the shared filters, not each item's period.
    it.toViewContent(
        id = this.indexOf(it),
        barColor = barColor,
        currencyAction = currencyAction,
        periodAction = onChartClicked?.let { ccc ->
            it.series.map { serie ->
                val f = serie.first
                // There is one callback per series entry, sending its filters in the item's
                // currency. periodAction is null without a handler.
                val action: () -> Unit = {
                    ccc.invoke(
                        f.toSpendingFilters(it.spending.currencyCode)
                    )
                }
                action
            }
        },
        currencyFormatter = currencyFormatter,
        dateFormatter = dateFormatter,
        middleSpending = it.typicalSpending.value,
        actionText = it.spending.currencyCode.currencyCode,
        periodTitle = dateFormatter.formatPeriod(context, it.period.toSpendingFilters(it.spending.currencyCode).period).toString(),
        pieChartViewModel = PfmPieViewModel(
                amount = it.spending.value,
                subtitle = periodCurrencyLabel(context, filters.period, filters.currency),
                items = toPieItems(otherPieText, otherPieColor, it.pie)
        ),
        isBigTitle = true,
        showBottomPart = true,
        defaultChartType = defaultChartType,
        onChartTypeChanged = onChartTypeChanged
    )
} +
        ChartCardViewModel.ProgressViewModel(
            id = this.size,
            viewType = ChartItemViewType.PROGRESS,
            columns = filters.buildAxisLabels(),
            showBottomPart = true,
            periodTitle = if (this.isNotEmpty()) {
                // The title is the period before the last item's period.
                dateFormatter.formatPeriod(context, this.last().period.toSpendingPeriod().getPreviousPeriod()).toString()
            } else {
                // With no items the title falls back to the filter period.
                dateFormatter.formatPeriod(context, filters.period).toString()
            },
            defaultChartType = defaultChartType,
            currencyAction = {}
        )

/**
 * Maps week to month, month to year and year to all time. With no else branch, a new period kind
 * needs a branch here.
 */
private fun SpendingPeriod.periodSubtitle(context: Context): CharSequence {
    return when (this) {
        is SpendingPeriod.Week -> context.getString(CreateBudgetStrings.MONTH_PERIOD)
        is SpendingPeriod.Month -> context.getString(CreateBudgetStrings.YEAR_PERIOD)
        is SpendingPeriod.Year -> context.getString(CreateBudgetStrings.ALL_TIME_PERIOD)
    }
}
