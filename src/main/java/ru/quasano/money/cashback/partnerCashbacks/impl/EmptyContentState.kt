/*
 * Forwards the current State.Content2 from its reducer scope to logic.showState and returns the
 * Action that call produces.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction as Action
import cashback2.State
import ru.evtatia.sdk.march.Reducer

internal class EmptyContentState(
    private val logic: PartnerCashbacksBusinessLogic,
    private val scope: Reducer.ReducerScope<State.Content2, Action>
) {
    suspend operator fun invoke(): Action = logic.showState(scope.state)
}
