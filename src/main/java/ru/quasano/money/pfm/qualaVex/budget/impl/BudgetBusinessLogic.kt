package ru.quasano.money.pfm.qualaVex.budget.impl

import app.qualavex.loadCommandTransform
import budgetList.Budget
import fennolia.state.FennoLiaNotification
import fennolia.state.FennoLiaReducer
import ru.quasano.money.pfm.qualaVex.budget.domain.command.LoadCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.c

/**
 * Transitions by state: Content keeps its data and shows errors as notifications, Error waits for
 * Refresh, Progress settles into Content or Error.
 */
internal class BudgetBusinessLogic : FennoLiaReducer {

    private fun handleContent(
        state: Budget.State.Content,
        action: Budget.Action
    ): Triple<Budget.State, Command<*, Budget.Action>?, FennoLiaNotification?> =
        when (action) {
            is Budget.Action.Refresh -> {
                // Refresh from Content keeps the old content visible while reloading instead of
                // dropping back to Progress.
                c(
                    state = state,
                    command = LoadCommand(
                        filters = action.filters,
                        transform = ::loadCommandTransform
                    )
                )
            }

            is Budget.Action.ShowSuccess -> {
                // A fresh Content replaces the old one, so the filters come from the action rather
                // than the previous state.
                a(
                    state = Budget.State.Content(
                        budget = action.budget,
                        filters = action.filters
                    )
                )
            }

            is Budget.Action.ShowError -> {
                // A failed reload keeps the shown content and only raises an error notification.
                b(
                    state = state,
                    notification = FennoLiaNotification.ErrorNotification(
                        action.failure
                    )
                )
            }
        }

    private fun handleError(
        state: Budget.State.Error,
        action: Budget.Action
    ): Triple<Budget.State, Command<*, Budget.Action>?, FennoLiaNotification?> =
        when (action) {
            is Budget.Action.Refresh -> {
                // Leaving Error moves straight to Progress before the load starts, so the error
                // screen is not shown during retry.
                c(
                    state = Budget.State.Progress,
                    command = LoadCommand(action.filters, ::loadCommandTransform)
                )
            }

            else -> a(state)
        }

    private fun handleProgress(
        state: Budget.State.Progress,
        action: Budget.Action
    ): Triple<Budget.State, Command<*, Budget.Action>?, FennoLiaNotification?> =
        when (action) {
            is Budget.Action.Refresh -> {
                // Refresh while already loading starts another load; the state stays Progress.
                c(
                    state = state,
                    command = LoadCommand(
                        action.filters,
                        ::loadCommandTransform
                    )
                )
            }

            is Budget.Action.ShowSuccess -> {
                a(
                    Budget.State.Content(
                        budget = action.budget,
                        filters = action.filters
                    )
                )
            }

            is Budget.Action.ShowError -> {
                // Without prior content a failure becomes a full Error state that keeps the
                // filters for retry.
                a(
                    Budget.State.Error(
                        failure = action.failure,
                        filters = action.filters
                    )
                )
            }
        }

    override fun invoke(
        state: Budget.State,
        action: Budget.Action
    ): Triple<Budget.State, Command<*, Budget.Action>?, FennoLiaNotification?> {
        return when (state) {
            is Budget.State.Content -> handleContent(state, action)
            is Budget.State.Progress -> handleProgress(state, action)
            is Budget.State.Error -> handleError(state, action)
        }
    }
}
