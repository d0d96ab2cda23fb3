package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction
import cashback2.State
import ru.evtatia.sdk.march.f_2

/**
 * The scope is typed to State.Empty; showState receives scope.c() as is.
 */
internal suspend fun showLoadedEmpty(
    logic: PartnerCashbacksBusinessLogic,
    scope: f_2.a_2<State.Empty, PartnerCashbacksAction>
): PartnerCashbacksAction {
    return logic.showState(scope.c())
}
