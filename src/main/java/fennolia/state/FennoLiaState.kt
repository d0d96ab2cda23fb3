/*
 * Screen states for the FennoLia reducer: Content holds a loaded Budget and Error a Failure, both
 * with their filters; Progress is a singleton with a readable toString.
 */
package fennolia.state

import api.error.Failure
import budgetList.Budget
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

sealed class FennoLiaState {

    data class Content(
        val budget: Budget,
        val filters: FennoLiaFilters
    ) : FennoLiaState()

    object Progress : FennoLiaState() {
        override fun toString(): String = "Progress"
    }

    data class Error(
        val failure: Failure,
        val filters: FennoLiaFilters
    ) : FennoLiaState()
}
