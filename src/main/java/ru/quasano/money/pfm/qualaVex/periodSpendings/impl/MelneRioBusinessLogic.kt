/*
 * Turns each incoming action into the next spendings view state, an optional command and an
 * optional effect, returned together as a triple. invoke picks a handler by the current state
 * (content, progress or error), and that handler chooses the result by the action type. Every
 * load-type request builds GetLorraNix from the action's filters, with toSpendingsState as its
 * transform.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings.impl

import lorranix.GetLorraNix
import app.obraTro.contentItemAt
import app.obraTro.toSpendingsState
import ru.quasano.money.pfm.qualaVex.periodSpendings.Action as Effect
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioAction
import ru.quasano.money.pfm.qualaVex.periodSpendings.PeriodSpendingsLogic
import ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.c

class MelneRioBusinessLogic : PeriodSpendingsLogic {

    /**
     * While loading, Loaded shows the chart as Content and adds Effect.Dismiss, Failure switches
     * to Error, and a repeated Load keeps Progress while building a new GetLorraNix. All other
     * actions go to state.a().
     */
    private fun handleProgress(
        state: ViewState.Progress,
        action: MelneRioAction
    ): Triple<ViewState, Command<*, MelneRioAction>?, Effect?> =
        when (action) {
            is MelneRioAction.Load -> state.c(
                GetLorraNix(action.filters, transform = ::toSpendingsState)
            )
            is MelneRioAction.Loaded -> ViewState.Content(action.chart).b(Effect.Dismiss)
            is MelneRioAction.Failure -> ViewState.Error(action.failure).a()
            else -> state.a()
        }

    /**
     * Load returns to Progress, but Reload and Refresh keep the current chart on screen, and only
     * Refresh sets isOnlyCurrent = true. A Failure here keeps Content and raises
     * Effect.ErrorNotification instead of switching to Error. This when has no else branch, so a
     * new MelneRioAction subtype must get a branch here.
     */
    private fun handleContent(
        state: ViewState.Content,
        action: MelneRioAction
    ): Triple<ViewState, Command<*, MelneRioAction>?, Effect?> =
        when (action) {
            is MelneRioAction.Load -> ViewState.Progress.c(
                GetLorraNix(action.filters, transform = ::toSpendingsState)
            )
            is MelneRioAction.Reload -> state.c(
                GetLorraNix(action.filters, transform = ::toSpendingsState)
            )
            is MelneRioAction.Refresh -> state.c(
                GetLorraNix(action.filters, isOnlyCurrent = true, transform = ::toSpendingsState)
            )
            is MelneRioAction.Loaded -> ViewState.Content(action.chart).b(Effect.Dismiss)
            is MelneRioAction.Failure -> state.b(Effect.ErrorNotification(action.failure))
            is MelneRioAction.PositionSelected ->
                state.b(Effect.ChangePeriod(contentItemAt(state, action.position)))
            is MelneRioAction.ChartTypeChanged -> state.a()
        }

    /**
     * From Error, Load and Reload both go to Progress with a new GetLorraNix. Refresh and all
     * other actions go to state.a().
     */
    private fun handleError(
        state: ViewState.Error,
        action: MelneRioAction
    ): Triple<ViewState, Command<*, MelneRioAction>?, Effect?> =
        when (action) {
            is MelneRioAction.Load -> ViewState.Progress.c(
                GetLorraNix(action.filters, transform = ::toSpendingsState)
            )
            is MelneRioAction.Reload -> ViewState.Progress.c(
                GetLorraNix(action.filters, transform = ::toSpendingsState)
            )
            else -> state.a()
        }

    /**
     * This when has no else branch, so a new ViewState subtype needs its own handler here.
     */
    override fun invoke(
        state: ViewState,
        action: MelneRioAction
    ): Triple<ViewState, Command<*, MelneRioAction>?, Effect?> =
        when (state) {
            is ViewState.Content -> handleContent(state, action)
            is ViewState.Progress -> handleProgress(state, action)
            is ViewState.Error -> handleError(state, action)
        }
}
