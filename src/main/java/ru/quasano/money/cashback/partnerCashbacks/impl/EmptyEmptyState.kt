/*
 * Forwards the current State.Empty held by its reducer scope to logic.showState and returns the
 * Action produced.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction as Action
import cashback2.State
import ru.evtatia.sdk.march.Reducer

internal class EmptyEmptyState(
    private val logic: PartnerCashbacksBusinessLogic,
    private val scope: Reducer.ReducerScope<State.Empty, Action>
) {
    suspend operator fun invoke(): Action = logic.showState(scope.state)
}
