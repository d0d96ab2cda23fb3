/*
 * Reduces each incoming action against the current state. In the Tick state, a Close action keeps
 * the state as it is and emits the Empty effect as output through the injected showEffect.
 */
package ru.quasano.money.rateme.resultInfo.impl

import ru.quasano.money.rateme.resultInfo.RateResultInfoAction
import app.state5.Placeholder
import app.state5.RateResultInfoState
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.output

internal class RateResultInfoBusinessLogic(
    private val showState: suspend (RateResultInfoState) -> RateResultInfoAction,
    private val showEffect: suspend (Placeholder) -> Unit,
    private val source: suspend () -> RateResultInfoAction
) : (RateResultInfoState, RateResultInfoAction) -> Reducer<RateResultInfoState, RateResultInfoAction> {

    override fun invoke(
        state: RateResultInfoState,
        action: RateResultInfoAction
    ): Reducer<RateResultInfoState, RateResultInfoAction> {
        // The when is used as a returned value and must be exhaustive to compile, so the single
        // Tick branch covers every state.
        return when (state) {
            is RateResultInfoState.Tick -> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: RateResultInfoState.Tick,
        action: RateResultInfoAction
    ): Reducer<RateResultInfoState, RateResultInfoAction> {
        return when (action) {
            RateResultInfoAction.Close -> {
                // The same state object is passed back, so Close changes nothing except the
                // emitted effect.
                Reducer(state) {
                    output {
                        showEffect(Placeholder.Empty)
                    }
                }
            }
        }
    }

}
