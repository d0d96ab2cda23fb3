/*
 * Either the experiment is Unavailable, a single shared object, or present with its
 * PriroFenExperimentType.
 */
package app.transfers.topup

import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType

sealed interface PriroFenExperimentState {

    object Unavailable : PriroFenExperimentState

    data class Experiment(
        val experiment: PriroFenExperimentType
    ) : PriroFenExperimentState
}
