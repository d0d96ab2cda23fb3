/*
 * Inputs to a FennoLiaReducer; every action carries FennoLiaFilters, and ShowSuccess or ShowError
 * add the Budget or Failure that becomes the matching FennoLiaState.
 */
package fennolia.state

import api.error.Failure
import budgetList.Budget
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

sealed class FennoLiaAction {

    data class Refresh(
        val filters: FennoLiaFilters
    ) : FennoLiaAction()

    data class ShowSuccess(
        val budget: Budget,
        val filters: FennoLiaFilters
    ) : FennoLiaAction()

    data class ShowError(
        val failure: Failure,
        val filters: FennoLiaFilters
    ) : FennoLiaAction()
}
