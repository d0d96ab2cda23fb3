/*
 * Wraps a reducer scope whose state is State.Progress. Invoking passes that state to
 * logic.showState and returns the resulting Action.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction as Action
import cashback2.State
import ru.evtatia.sdk.march.Reducer

internal class ContentProgressState(
    private val logic: PartnerCashbacksBusinessLogic,
    private val scope: Reducer.ReducerScope<State.Progress, Action>
) {
    suspend operator fun invoke(): Action = logic.showState(scope.state)
}
