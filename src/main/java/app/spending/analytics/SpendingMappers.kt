/*
 * Top-level helpers that turn loaded spending data into QualaVexAction values for the screen's
 * reducer.
 */
package app.spending.analytics

import api.result.Outcome
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexAction
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * The when has no else branch, so Success and Failure cover every Outcome: a list becomes a
 * selection action and an error becomes Failed.
 */
internal fun toCurrenciesState(response: Outcome<List<YmCurrency>>): QualaVexAction =
    when (response) {
        is Outcome.Success -> QualaVexAction.SelectCurrencyFromList(response.value)
        is Outcome.Failure -> QualaVexAction.Failed(response.error)
    }

/**
 * The list is passed on unchanged, so an empty list yields an empty selection.
 */
internal fun toPeriodsState(periods: List<SpendingPeriod>): QualaVexAction =
    QualaVexAction.SelectPeriodFromList(periods)
