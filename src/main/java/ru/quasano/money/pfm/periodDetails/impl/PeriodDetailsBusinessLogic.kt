/*
 * Reduces the current screen state and an incoming action to a new state plus an optional command
 * and effect, dispatching first on the state and then on the action. Loading is requested by
 * emitting a PeriodDetailsCommand built from the action's filters with
 * loadPeriodDetailsCommandTransform, whose resulting action later comes back through this reducer.
 * Actions a state does not handle leave it unchanged with no command or effect.
 */
package ru.quasano.money.pfm.periodDetails.impl

import app.periodDetails.reducer.PeriodDetailsAction
import app.periodDetails.reducer.PeriodDetailsEffect
import app.periodDetails.reducer.PeriodDetailsReducer
import ru.quasano.money.pfm.periodDetails.PeriodDetailsCommand
import ru.quasano.money.pfm.periodDetails.ScreenState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

// i_2.a keeps only the state, i_2.b adds an effect, i_2.c adds a command
internal class PeriodDetailsBusinessLogic() : PeriodDetailsReducer {
    override operator fun invoke(
        state: ScreenState,
        action: PeriodDetailsAction
    ): Triple<ScreenState, Command<*, PeriodDetailsAction>?, PeriodDetailsEffect?> {
        // There is no else branch, so this when must cover every ScreenState subtype, and a new
        // subtype needs a handler here.
        return when (state) {
            is ScreenState.Content -> state.handleContent(action)
            is ScreenState.Idle -> state.handleProgress(action)
            is ScreenState.Error -> state.handleError(action)
        }
    }

    private fun ScreenState.Content.handleContent(
        action: PeriodDetailsAction
    ): Triple<ScreenState, Command<*, PeriodDetailsAction>?, PeriodDetailsEffect?> {
        return when (action) {
            is PeriodDetailsAction.Loaded -> {
                i_2.b(
                    ScreenState.Content(action.details),
                    PeriodDetailsEffect.DismissNotification
                )
            }
            is PeriodDetailsAction.Reload -> {
                // Reload keeps the current content in place while the new load runs.
                i_2.c(
                    this,
                    PeriodDetailsCommand(
                        action.filters,
                        transform = ::loadPeriodDetailsCommandTransform)
                )
            }

            is PeriodDetailsAction.Failed -> {
                // A failure while content is shown keeps the old details and only raises an error
                // notification.
                i_2.b(this, PeriodDetailsEffect.ErrorNotification(action.failure))
            }
            else -> i_2.a(this)
        }
    }

    private fun ScreenState.Idle.handleProgress(
        action: PeriodDetailsAction
    ): Triple<ScreenState, Command<*, PeriodDetailsAction>?, PeriodDetailsEffect?> {
        // From Idle, ProgressUpdated starts the load, Loaded shows content and Failed moves to
        // Error, and both results dismiss the notification.
        return when (action) {
            is PeriodDetailsAction.ProgressUpdated -> i_2.c(
                this,
                PeriodDetailsCommand(
                    action.filters,
                    transform = ::loadPeriodDetailsCommandTransform)
            )
            is PeriodDetailsAction.Loaded -> i_2.b(
                ScreenState.Content(action.details),
                PeriodDetailsEffect.DismissNotification
            )
            is PeriodDetailsAction.Failed -> i_2.b(
                ScreenState.Error(action.failure),
                PeriodDetailsEffect.DismissNotification
            )
            else -> i_2.a(this)
        }
    }

    private fun ScreenState.Error.handleError(
        action: PeriodDetailsAction
    ): Triple<ScreenState, Command<*, PeriodDetailsAction>?, PeriodDetailsEffect?> {
        // Error leaves only through ProgressUpdated or Reload, which both return to Idle and retry
        // the load, while Loaded and Failed are ignored here.
        return when (action) {
            is PeriodDetailsAction.ProgressUpdated -> i_2.c(
                ScreenState.Idle,
                PeriodDetailsCommand(
                    action.filters,
                    transform = ::loadPeriodDetailsCommandTransform)
            )
            is PeriodDetailsAction.Reload -> i_2.c(
                ScreenState.Idle,
                PeriodDetailsCommand(
                    action.filters,
                    transform = ::loadPeriodDetailsCommandTransform)
            )
            else -> i_2.a(this)
        }
    }
}
