package ru.quasano.money.rateme.resultInfo.impl

import ru.quasano.money.rateme.resultInfo.RateResultInfoAction
import ru.quasano.money.rateme.resultInfo.RateResultInfoContract
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.output

/**
 * Tick is the only state, so every Close keeps the state unchanged and only emits the Empty effect
 * that dismisses the screen.
 */
internal class RateResultInfoBusinessLogic(
    private val showState: suspend (RateResultInfoContract.State) -> RateResultInfoAction,
    private val showEffect: suspend (RateResultInfoContract.Effect) -> Unit,
    private val source: suspend () -> RateResultInfoAction
) : (RateResultInfoContract.State, RateResultInfoAction) -> Reducer<RateResultInfoContract.State, RateResultInfoAction> {

    override fun invoke(
        state: RateResultInfoContract.State,
        action: RateResultInfoAction
    ): Reducer<RateResultInfoContract.State, RateResultInfoAction> {
        return when (state) {
            is RateResultInfoContract.State.Tick -> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: RateResultInfoContract.State.Tick,
        action: RateResultInfoAction
    ): Reducer<RateResultInfoContract.State, RateResultInfoAction> {
        return when (action) {
            RateResultInfoAction.Close -> {
                // The state is passed back as is; the output block runs showEffect after the
                // transition, so nothing else changes on close.
                Reducer(state) {
                    output {
                        showEffect(RateResultInfoContract.Effect.Empty)
                    }
                }
            }
        }
    }

}
