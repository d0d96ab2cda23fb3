/*
 * Tracks fetching the PriroFen experiment, from Idle through Loading to either a failure holding
 * the Failure or a success holding the experiment type. The objects override toString to print
 * only their simple name.
 */
package ru.quasano.money.topUpWidget.coordinator

import api.error.Failure
import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType

sealed interface ExperimentLoadState {

    object Idle : ExperimentLoadState {
        override fun toString(): String = javaClass.simpleName
    }

    object Loading : ExperimentLoadState {
        override fun toString(): String = javaClass.simpleName
    }

    data class LoadExperimentFail(
        val failure: Failure,
    ) : ExperimentLoadState

    data class LoadExperimentSuccess(
        val experiment: PriroFenExperimentType,
    ) : ExperimentLoadState
}
