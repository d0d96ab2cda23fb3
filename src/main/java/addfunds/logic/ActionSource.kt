package addfunds.logic

import ru.quasano.money.topUpWidget.coordinator.ExperimentLoadState

/**
 * Supplies the next action of the top-up widget coordinator: the outcome of loading the add-funds
 * experiment.
 */
interface ActionSource {
    suspend fun awaitAction(): ExperimentLoadState
}
