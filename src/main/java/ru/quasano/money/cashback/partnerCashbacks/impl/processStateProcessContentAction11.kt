package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction
import cashback2.State
import ru.evtatia.sdk.march.f_2

/**
 * The scope is typed to State.Content2; the action returned is whatever showState yields.
 */
internal suspend fun showReloadedContent(
    logic: PartnerCashbacksBusinessLogic,
    scope: f_2.a_2<State.Content2, PartnerCashbacksAction>
): PartnerCashbacksAction {
    return logic.showState(scope.c())
}
