/*
 * Reduces the top-up widget coordinator: invoke takes the current PriroFenState and an
 * ExperimentLoadState and returns an f_2 built from a next state, sometimes with a suspend block.
 * It dispatches on the state type. Progress goes to handleInitial and Content goes to
 * handleContent, which branch on the action in the same way. The two handlers differ only in what
 * a successful load produces. The constructor values showState, source and interactor are called
 * only inside those blocks or passed on.
 */
package ru.quasano.money.topUpWidget.coordinator.impl

import app.topup.injectors.CoordinatorDependencies
import addfunds.logic.ActionSource
import ru.quasano.money.topUpWidget.coordinator.PriroFenState
import ru.quasano.money.topUpWidget.coordinator.ExperimentLoadState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
 * Reducer of the top-up widget coordinator: maps the current state and an action to the next state.
 */
class CoordinatorBusinessLogic(
    val showState: suspend (PriroFenState) -> ExperimentLoadState,
    private val showEffect: suspend (CoordinatorDependencies) -> Unit,
    val source: suspend () -> ExperimentLoadState,
    val interactor: ActionSource
) : (PriroFenState, ExperimentLoadState) -> f_2<PriroFenState, ExperimentLoadState> {

    private fun handleInitial(
        state: PriroFenState.Progress,
        action: ExperimentLoadState
    ): f_2<PriroFenState, ExperimentLoadState> {
        // Loading keeps Progress, and its block awaits interactor.awaitAction before handing
        // source to f. Idle moves to Hidden, and a failed load keeps Progress with source passed
        // to f_2.c.b.
        return when (action) {
            is ExperimentLoadState.Loading -> f_2.c.a(state) {
                f { interactor.awaitAction() }
                f(source)
            }
            is ExperimentLoadState.LoadExperimentSuccess -> {
                // A success leaves Progress for a new Content holding the loaded experiment, and
                // its block calls showState with the result of c().
                f_2.c.a(
                    PriroFenState.Content(action.experiment)
                ) {
                    f {
                        showState(c())
                    }
                }
            }
            is ExperimentLoadState.Idle -> {
                f_2.c.a(
                    PriroFenState.Hidden
                ) {
                    f {
                        showState(c())
                    }
                }
            }
            is ExperimentLoadState.LoadExperimentFail -> f_2.c.b(state, source)
        }
    }

    private fun handleContent(
        state: PriroFenState.Content,
        action: ExperimentLoadState
    ): f_2<PriroFenState, ExperimentLoadState> {
        // Same branches as handleInitial; only the success case differs.
        return when (action) {
            is ExperimentLoadState.Loading -> f_2.c.a(state) {
                f { interactor.awaitAction() }
                f(source)
            }
            is ExperimentLoadState.LoadExperimentSuccess -> {
                // copy keeps every other Content field and replaces only experiment, so a later
                // successful load updates the shown experiment.
                f_2.c.a(
                    state.copy(experiment = action.experiment)
                ) {
                    f {
                        showState(c())
                    }
                }
            }
            is ExperimentLoadState.Idle -> {
                f_2.c.a(
                    PriroFenState.Hidden
                ) {
                    f {
                        showState(c())
                    }
                }
            }
            is ExperimentLoadState.LoadExperimentFail ->
                f_2.c.b(
                    state,
                    source
                )
        }
    }

    override fun invoke(
        state: PriroFenState,
        action: ExperimentLoadState
    ): f_2<PriroFenState, ExperimentLoadState> {
        // For Hidden the action is never inspected, so every action there yields the same Hidden
        // state with source passed to f_2.c.b.
        return when (state) {
            is PriroFenState.Progress -> handleInitial(state, action)
            is PriroFenState.Hidden -> f_2.c.b(state, source)
            is PriroFenState.Content -> handleContent(state, action)
        }
    }
}
