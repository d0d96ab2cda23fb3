package ru.quasano.money.pfm.periodDetails.impl

import ru.quasano.money.pfm.periodDetails.PeriodDetails
import ru.quasano.money.pfm.periodDetails.PeriodDetailsCommand
import ru.quasano.money.pfm.periodDetails.PeriodDetailsEffect
import ru.quasano.money.pfm.periodDetails.PeriodDetailsReducer
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

// i_2.a keeps only the state, i_2.b adds an effect, i_2.c adds a command
internal class PeriodDetailsBusinessLogic() : PeriodDetailsReducer {
    override operator fun invoke(
        state: PeriodDetails.State,
        action: PeriodDetails.Action
    ): Triple<PeriodDetails.State, Command<*, PeriodDetails.Action>?, PeriodDetailsEffect?> {
        // Dispatch on state first: the same action means different things per state, e.g. Failed.
        return when (state) {
            is PeriodDetails.State.Content2 -> state.handleContent(action)
            is PeriodDetails.State.Idle -> state.handleProgress(action)
            is PeriodDetails.State.Error -> state.handleError(action)
        }
    }

    private fun PeriodDetails.State.Content2.handleContent(
        action: PeriodDetails.Action
    ): Triple<PeriodDetails.State, Command<*, PeriodDetails.Action>?, PeriodDetailsEffect?> {
        return when (action) {
            is PeriodDetails.Action.Loaded -> {
                // A new Loaded replaces the shown list wholesale rather than merging into it.
                i_2.b(
                    PeriodDetails.State.Content2(action.listOfDynamicAutoPaymentItems),
                    PeriodDetailsEffect.NoEffect
                )
            }
            is PeriodDetails.Action.Reload -> {
                // Reload keeps the current content visible while the command runs.
                i_2.c(
                    this,
                    PeriodDetailsCommand(
                        action.filters,
                        transform = ::loadPeriodDetailsCommandTransform)
                )
            }

            is PeriodDetails.Action.Failed -> {
                // Failure while content is shown keeps the content and only signals the error as
                // an effect.
                i_2.b(this, PeriodDetailsEffect.ShowError(action.failure))
            }
            else -> i_2.a(this)
        }
    }

    private fun PeriodDetails.State.Idle.handleProgress(
        action: PeriodDetails.Action
    ): Triple<PeriodDetails.State, Command<*, PeriodDetails.Action>?, PeriodDetailsEffect?> {
        // Reload is ignored while Idle; only ProgressUpdated starts a load here.
        return when (action) {
            is PeriodDetails.Action.ProgressUpdated -> i_2.c(
                this,
                PeriodDetailsCommand(
                    action.filters,
                    transform = ::loadPeriodDetailsCommandTransform)
            )
            is PeriodDetails.Action.Loaded -> i_2.b(
                PeriodDetails.State.Content2(action.listOfDynamicAutoPaymentItems),
                PeriodDetailsEffect.NoEffect
            )
            is PeriodDetails.Action.Failed -> i_2.b(
                PeriodDetails.State.Error(action.failure),
                PeriodDetailsEffect.NoEffect
            )
            else -> i_2.a(this)
        }
    }

    private fun PeriodDetails.State.Error.handleError(
        action: PeriodDetails.Action
    ): Triple<PeriodDetails.State, Command<*, PeriodDetails.Action>?, PeriodDetailsEffect?> {
        // Both actions leave Error through Idle, so a later Loaded or Failed is handled by
        // handleProgress.
        return when (action) {
            is PeriodDetails.Action.ProgressUpdated -> i_2.c(
                PeriodDetails.State.Idle,
                PeriodDetailsCommand(
                    action.filters,
                    transform = ::loadPeriodDetailsCommandTransform)
            )
            is PeriodDetails.Action.Reload -> i_2.c(
                PeriodDetails.State.Idle,
                PeriodDetailsCommand(
                    action.filters,
                    transform = ::loadPeriodDetailsCommandTransform)
            )
            else -> i_2.a(this)
        }
    }
}
