/*
 * Computes the top-spending block's next state, an optional command and an optional effect from
 * the current state and an incoming action. invoke dispatches on the state to one handler per
 * state, and each handler then dispatches on the action. A FilterChanged action produces a
 * GetTopSpendingPeriodCommand whose transform maps the repository response to the action passed
 * back into this logic.
 */
package ru.quasano.money.pfm.qualaVex.topSpending.impl

import app.spending.command.GetTopSpendingPeriodCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.next
import ru.evtatia.sdk.march.withCommand
import ru.evtatia.sdk.march.withEffect
import topspending.TopSpendingAction
import topspending.TopSpendingEffect
import topspending.TopSpendingState
import transformer.transformTopSpendingPageResponse

internal class TopSpendingBusinessLogic {

    /**
     * While in Content, a filter change keeps the shown content during the reload and a load
     * replaces it. A failure keeps the state unchanged and only emits an effect carrying the
     * failure.
     */
    private fun processStateContentAction(
        state: TopSpendingState.Content,
        action: TopSpendingAction
    ): Triple<TopSpendingState, Command<*, TopSpendingAction>?, TopSpendingEffect?> =
        when (action) {
            is TopSpendingAction.FilterChanged -> state.withCommand(
                GetTopSpendingPeriodCommand(action.filters) {
                    it.transformTopSpendingPageResponse()
                }
            )
            is TopSpendingAction.Loaded -> TopSpendingState.Content(action.topSpending).next()
            is TopSpendingAction.Failed -> state.withEffect(TopSpendingEffect.TopSpendingEffectAction(action.failure))
        }

    /**
     * Hidden ignores every action except FilterChanged, which moves to Empty and starts a reload.
     */
    private fun processStateErrorAction(
        state: TopSpendingState.Hidden,
        action: TopSpendingAction
    ): Triple<TopSpendingState, Command<*, TopSpendingAction>?, TopSpendingEffect?> =
        when (action) {
            is TopSpendingAction.FilterChanged ->
                TopSpendingState.Empty.withCommand(
                    GetTopSpendingPeriodCommand(action.filters) {
                        it.transformTopSpendingPageResponse()
                    }
                )
            else -> state.next()
        }

    /**
     * From Empty, a failure moves to Hidden holding the failure, whereas Content only emits an
     * effect. A filter change stays in Empty and issues the reload command.
     */
    private fun processStateProgressAction(
        state: TopSpendingState.Empty,
        action: TopSpendingAction
    ): Triple<TopSpendingState, Command<*, TopSpendingAction>?, TopSpendingEffect?> =
        when (action) {
            is TopSpendingAction.FilterChanged -> state.withCommand(
                GetTopSpendingPeriodCommand(action.filters) {
                    it.transformTopSpendingPageResponse()
                }
            )
            is TopSpendingAction.Loaded -> TopSpendingState.Content(action.topSpending).next()
            is TopSpendingAction.Failed -> TopSpendingState.Hidden(action.failure).next()
        }

    /**
     * Passed to the view model as its logic, so every state and action pair goes through this
     * dispatch.
     */
    fun invoke(
        state: TopSpendingState,
        action: TopSpendingAction
    ): Triple<TopSpendingState, Command<*, TopSpendingAction>?, TopSpendingEffect?> =
        when (state) {
            is TopSpendingState.Content -> {
                processStateContentAction(
                    state,
                    action
                )
            }
            is TopSpendingState.Empty -> {
                processStateProgressAction(
                    state,
                    action
                )
            }
            is TopSpendingState.Hidden -> {
                processStateErrorAction(
                    state,
                    action
                )
            }
        }

}
