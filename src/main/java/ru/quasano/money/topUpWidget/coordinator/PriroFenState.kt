/*
 * Says what the widget shows: Hidden, Progress, or Content carrying the loaded experiment type;
 * because it is sealed, a when over these three cases needs no else branch.
 */
package ru.quasano.money.topUpWidget.coordinator

import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType

sealed interface PriroFenState {
    object Hidden : PriroFenState {
        override fun toString(): String = javaClass.simpleName
    }
    object Progress : PriroFenState {
        override fun toString(): String = javaClass.simpleName
    }
    data class Content(
        val experiment: PriroFenExperimentType,
    ) : PriroFenState
}
