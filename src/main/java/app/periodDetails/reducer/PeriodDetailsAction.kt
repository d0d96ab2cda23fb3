package app.periodDetails.reducer

import api.error.Failure
import detailsmodel.PeriodDetails
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

/**
 * Actions of the period details screen: the view asks for the details of a period, the command answers with them
 * or with a failure.
 */
sealed class PeriodDetailsAction {

    /**
     * The screen was opened or the user retried after an error: load the details for [filters], showing progress.
     */
    data class ProgressUpdated(val filters: FennoLiaFilters) : PeriodDetailsAction()

    /**
     * The user pulled to refresh or came back from a category: load the details for [filters] again, keeping what is
     * shown.
     */
    data class Reload(val filters: FennoLiaFilters) : PeriodDetailsAction()

    /**
     * The details of the period were loaded.
     */
    data class Loaded(val details: PeriodDetails) : PeriodDetailsAction()

    /**
     * The details could not be loaded.
     */
    data class Failed(val failure: Failure) : PeriodDetailsAction()
}
