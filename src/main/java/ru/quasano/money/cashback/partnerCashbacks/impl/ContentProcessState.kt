/*
 * Holds a reducer scope typed to State.ProcessContent. Invoking passes that scope's current state
 * to logic.showState and returns the Action it produces.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction as Action
import cashback2.State
import ru.evtatia.sdk.march.Reducer

internal class ContentProcessState(
    private val logic: PartnerCashbacksBusinessLogic,
    private val scope: Reducer.ReducerScope<State.ProcessContent, Action>
) {
    suspend operator fun invoke(): Action = logic.showState(scope.state)
}
