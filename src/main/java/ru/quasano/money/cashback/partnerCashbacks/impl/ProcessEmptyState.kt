/*
 * Forwards scope.c() to logic.showState and returns the action that call yields, with the scope
 * typed to the Empty state.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction
import cashback2.State
import ru.evtatia.sdk.march.f_2

internal suspend fun processEmptyState(
    logic: PartnerCashbacksBusinessLogic,
    scope: f_2.a_2<State.Empty, PartnerCashbacksAction>
): PartnerCashbacksAction = logic.showState(scope.c())
