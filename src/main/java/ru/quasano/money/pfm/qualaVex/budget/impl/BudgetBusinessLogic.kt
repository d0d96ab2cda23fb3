/*
 * Reduces budget screen actions against the current state, sending each state type (Content,
 * Progress or Error) to its own handler. Each handler returns a triple of next state, optional
 * command and optional notification. Every Refresh produces a LoadCommand whose transform is
 * FennoLiaMapper::toAction, so the load result comes back as a new action and passes through
 * invoke again. A successful load always lands in Content. A failed load becomes the Error state
 * from Progress, but only an ErrorNotification from Content.
 */
package ru.quasano.money.pfm.qualaVex.budget.impl

import app.qualavex.FennoLiaMapper
import fennolia.state.FennoLiaAction
import fennolia.state.FennoLiaNotification
import fennolia.state.FennoLiaReducer
import fennolia.state.FennoLiaState
import ru.quasano.money.pfm.qualaVex.budget.domain.command.LoadCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.c

internal class BudgetBusinessLogic : FennoLiaReducer {

    /**
     * While content is shown, the old budget and filters are never dropped by a refresh or a
     * failure; only ShowSuccess replaces them.
     */
    private fun handleContent(
        state: FennoLiaState.Content,
        action: FennoLiaAction
    ): Triple<FennoLiaState, Command<*, FennoLiaAction>?, FennoLiaNotification?> =
        when (action) {
            is FennoLiaAction.Refresh -> {
                // Passes the unchanged content state, so the current budget stays as the state
                // while the reload runs.
                c(
                    state = state,
                    command = LoadCommand(
                        filters = action.filters,
                        transform = FennoLiaMapper::toAction
                    )
                )
            }

            is FennoLiaAction.ShowSuccess -> {
                // Replaces the content entirely with the loaded budget and the filters it was
                // loaded with.
                a(
                    state = FennoLiaState.Content(
                        budget = action.budget,
                        filters = action.filters
                    )
                )
            }

            is FennoLiaAction.ShowError -> {
                // Keeps the existing content and reports the failure as a notification instead of
                // switching to the Error state.
                b(
                    state = state,
                    effect = FennoLiaNotification.ErrorNotification(
                        action.failure
                    )
                )
            }
        }

    /**
     * From the error state only Refresh has an effect; any other action returns the same error
     * state.
     */
    private fun handleError(
        state: FennoLiaState.Error,
        action: FennoLiaAction
    ): Triple<FennoLiaState, Command<*, FennoLiaAction>?, FennoLiaNotification?> =
        when (action) {
            is FennoLiaAction.Refresh -> {
                // Moves to Progress, so the stored failure is no longer part of the state while
                // the new load runs.
                c(
                    state = FennoLiaState.Progress,
                    command = LoadCommand(action.filters, FennoLiaMapper::toAction)
                )
            }

            else -> a(state)
        }

    private fun handleProgress(
        state: FennoLiaState.Progress,
        action: FennoLiaAction
    ): Triple<FennoLiaState, Command<*, FennoLiaAction>?, FennoLiaNotification?> =
        when (action) {
            is FennoLiaAction.Refresh -> {
                // A refresh during progress stays in Progress and passes another LoadCommand built
                // from the new filters.
                c(
                    state = state,
                    command = LoadCommand(
                        action.filters,
                        FennoLiaMapper::toAction
                    )
                )
            }

            is FennoLiaAction.ShowSuccess -> {
                a(
                    FennoLiaState.Content(
                        budget = action.budget,
                        filters = action.filters
                    )
                )
            }

            is FennoLiaAction.ShowError -> {
                // A load that fails before any content exists becomes the Error state, keeping the
                // failure and its filters.
                a(
                    FennoLiaState.Error(
                        failure = action.failure,
                        filters = action.filters
                    )
                )
            }
        }

    override fun invoke(
        state: FennoLiaState,
        action: FennoLiaAction
    ): Triple<FennoLiaState, Command<*, FennoLiaAction>?, FennoLiaNotification?> {
        // The when has no else branch, so any new state subtype needs its own handler here.
        return when (state) {
            is FennoLiaState.Content -> handleContent(state, action)
            is FennoLiaState.Progress -> handleProgress(state, action)
            is FennoLiaState.Error -> handleError(state, action)
        }
    }
}
