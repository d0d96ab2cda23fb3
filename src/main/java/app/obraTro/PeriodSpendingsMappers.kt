package app.obraTro

import analytics.chart.ChartItemModel
import analytics.chart.DateRange
import app.spending.period.previousPeriod
import api.result.Outcome
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioAction
import ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState

// An index one past the last chart item maps to the period before the last one
fun contentItemAt(
    content: ViewState.Content,
    index: Int
): DateRange {
    // With 3 chart items, index 3 returns the period before item 2's period; any index above the
    // size throws.
    return if (index == content.chart.size) {
        content.chart[index - 1].period.previousPeriod()
    } else {
        content.chart[index].period
    }
}

/**
 * Failure becomes Error with the same error; Success becomes Loaded.
 */
fun toSpendingsState(response: Outcome<List<ChartItemModel>>): MelneRioAction {
    return when (response) {
        is Outcome.Failure -> MelneRioAction.Failure(response.error)
        is Outcome.Success -> MelneRioAction.Loaded(response.value)
    }
}
