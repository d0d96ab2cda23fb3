/*
 * Turns a chart model into the content of a chart card. Each period of the series becomes a column
 * with a formatted label, a chart value and an optional tap action, while totals, currency and
 * callbacks pass through unchanged. convertToChartValue turns zero amounts in future periods into
 * null, and maxValue gives the bar scale.
 */
package ru.quasano.money.pfm.extensions

import analytics.chart.ChartItemModel
import analytics.chart.DateRange
import app.datetime.format.MoneyFormatter
import app.spending.period.isFuturePeriod
import java.math.BigDecimal
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartCardViewModel
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartItemViewType
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartType
import spending.period.format.PeriodLabelFormatter
import ui.pfm.pie.PfmPieViewModel

internal fun ChartItemModel.toViewContent(
    id: Int,
    barColor: Int,
    currencyFormatter: MoneyFormatter,
    currencyAction: () -> Unit = {},
    periodAction: List<() -> Unit>? = null,
    dateFormatter: PeriodLabelFormatter,
    middleSpending: BigDecimal? = null,
    actionText: String = "",
    periodTitle: String,
    pieChartViewModel: PfmPieViewModel?,
    isBigTitle: Boolean,
    showBottomPart: Boolean,
    defaultChartType: () -> ChartType = { ChartType.BAR },
    onChartTypeChanged: ((ChartType) -> Unit)? = null
): ChartCardViewModel.ContentViewModel {
    return ChartCardViewModel.ContentViewModel(
        viewType = ChartItemViewType.FILLED,
        columns = series.mapIndexed { index, (period, amount) ->
            val value = amount.value.toFloat()

            Triple(
                first = dateFormatter.formatPeriodRange(period).toString(),
                second = value.convertToChartValue(period),
                third = if (value > 0 && if (periodAction.isNullOrEmpty()) false else (index < periodAction.count()))
                    periodAction?.get(index)
                else
                    null
            )
        },
        id = id,
        periodTitle = periodTitle,
        isBigTitle = isBigTitle,
        actionText = actionText,
        showBottomPart = showBottomPart,
        currencyAction = currencyAction,
        spending = spending.value,
        middleSpending = middleSpending,
        currency = spending.currencyCode,
        maxValue = series.maxOfOrNull { it.second.value }?.toFloat() ?: 0f,
        currencyFormatter = currencyFormatter,
        barColor = barColor,
        pieChartViewModel = pieChartViewModel,
        defaultChartType = defaultChartType,
        onChartTypeChanged = onChartTypeChanged
    )
}

// An empty future period gets no chart value at all instead of a zero bar.
private fun Float.convertToChartValue(period: DateRange) =
    if (this == 0f && period.isFuturePeriod()) null else this
