/*
 * Turns one load from the experiment source into a coordinator state. A loaded experiment becomes
 * a success, any other successful value becomes Idle, and a failure passes its error on in a fail
 * state.
 */
package ru.quasano.money.topUpWidget.coordinator.impl

import addfunds.logic.ActionSource
import app.transfers.topup.PriroFenExperimentState
import api.result.Outcome
import talrodex.TalroDexSource
import ru.quasano.money.topUpWidget.coordinator.ExperimentLoadState

internal class CoordinatorInteractorImpl(
    private val topUpExperimentUseCase: TalroDexSource
) : ActionSource {

    override suspend fun awaitAction(): ExperimentLoadState {
        return when (val response = topUpExperimentUseCase.load()) {
            is Outcome.Success<PriroFenExperimentState> -> response.toCoordinatorResult()
            is Outcome.Failure -> ExperimentLoadState.LoadExperimentFail(response.error)
        }
    }

    /**
     * Only the Experiment case carries data. Every other successful state falls to Idle, so new
     * state variants are silently treated as idle rather than failing.
     */
    private fun Outcome.Success<PriroFenExperimentState>.toCoordinatorResult() = when (value) {
        is PriroFenExperimentState.Experiment -> {
            ExperimentLoadState.LoadExperimentSuccess(experiment = (value as PriroFenExperimentState.Experiment).experiment)
        }
        else -> ExperimentLoadState.Idle
    }
}
