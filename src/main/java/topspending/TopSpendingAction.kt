package topspending

import api.error.Failure
import pfm.spending.TopSpendingPage
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

/**
 * Actions of the top spending block of the spending analysis screen.
 */
sealed class TopSpendingAction {

    /**
     * The filters were reset or applied: load the top spending for [filters].
     */
    data class FilterChanged(val filters: FennoLiaFilters) : TopSpendingAction()

    /**
     * The top spending was loaded.
     */
    data class Loaded(val topSpending: TopSpendingPage) : TopSpendingAction()

    /**
     * The top spending could not be loaded.
     */
    data class Failed(val failure: Failure) : TopSpendingAction()
}
