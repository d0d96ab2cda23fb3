/*
 * Turns a budget load outcome, paired with its filters, into a screen action. Success carries the
 * budget and failure carries the error, and both keep the filters.
 */
package app.qualavex

import api.result.Outcome
import budgetList.Budget
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import fennolia.state.FennoLiaAction

object FennoLiaMapper {

    fun toAction(budgetResponse: Pair<Outcome<Budget>, FennoLiaFilters>): FennoLiaAction {
        return when (val result = budgetResponse.first) {
            is Outcome.Success -> FennoLiaAction.ShowSuccess(result.value, budgetResponse.second)
            is Outcome.Failure -> FennoLiaAction.ShowError(result.error, budgetResponse.second)
        }
    }
}
