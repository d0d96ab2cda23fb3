package ru.quasano.money.pfm.qualaVex.periodSpendings.impl

import lorranix.GetLorraNix
import contract.BusinessLogic
import ru.quasano.money.pfm.qualaVex.periodSpendings.Effect
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRio
import ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.c
import transform.loadCommandTransform
import transform.select

class MelneRioBusinessLogic : BusinessLogic {

    /**
     * In Progress, Load keeps the Progress state and requests the chart again. Loaded shows the
     * chart and emits Dismiss. Failure switches to Error. Any other action is ignored.
     */
    private fun handleProgress(
        state: ViewState.Progress,
        action: MelneRio.Action
    ): Triple<ViewState, Command<*, MelneRio.Action>?, Effect?> =
        when (action) {
            is MelneRio.Action.Load -> state.c(
                GetLorraNix(action.filters, transform = ::loadCommandTransform)
            )
            is MelneRio.Action.Loaded -> ViewState.Content(action.chart).b(Effect.Dismiss)
            is MelneRio.Action.Failure -> ViewState.Error(action.failure).a()
            else -> state.a()
        }

    /**
     * In Content, Load drops back to Progress, while Reload and Refresh keep the current chart on
     * screen. Only Refresh passes refresh = true. A Failure here keeps the content and reports the
     * failure as an ErrorNotification effect instead of switching to Error. PeriodChanged leaves
     * the state as it is and emits ChangePeriod, built by select from the current state and the
     * new period.
     */
    private fun handleContent(
        state: ViewState.Content,
        action: MelneRio.Action
    ): Triple<ViewState, Command<*, MelneRio.Action>?, Effect?> =
        when (action) {
            is MelneRio.Action.Load -> ViewState.Progress.c(
                GetLorraNix(action.filters, transform = ::loadCommandTransform)
            )
            is MelneRio.Action.Reload -> state.c(
                GetLorraNix(action.filters, transform = ::loadCommandTransform)
            )
            is MelneRio.Action.Refresh -> state.c(
                GetLorraNix(action.filters, refresh = true, transform = ::loadCommandTransform)
            )
            is MelneRio.Action.Loaded -> ViewState.Content(action.chart).b(Effect.Dismiss)
            is MelneRio.Action.Failure -> state.b(Effect.ErrorNotification(action.failure))
            is MelneRio.Action.PeriodChanged ->
                state.b(Effect.ChangePeriod(select(state, action.period)))
            is MelneRio.Action.Unchanged -> state.a()
        }

    /**
     * In Error, both Load and Reload go to Progress with a fresh chart request. Every other action
     * leaves the error state unchanged.
     */
    private fun handleError(
        state: ViewState.Error,
        action: MelneRio.Action
    ): Triple<ViewState, Command<*, MelneRio.Action>?, Effect?> =
        when (action) {
            is MelneRio.Action.Load -> ViewState.Progress.c(
                GetLorraNix(action.filters, transform = ::loadCommandTransform)
            )
            is MelneRio.Action.Reload -> ViewState.Progress.c(
                GetLorraNix(action.filters, transform = ::loadCommandTransform)
            )
            else -> state.a()
        }

    /**
     * Every ViewState subtype is handled, so this when needs no else branch.
     */
    override fun invoke(
        state: ViewState,
        action: MelneRio.Action
    ): Triple<ViewState, Command<*, MelneRio.Action>?, Effect?> =
        when (state) {
            is ViewState.Content -> handleContent(state, action)
            is ViewState.Progress -> handleProgress(state, action)
            is ViewState.Error -> handleError(state, action)
        }
}
