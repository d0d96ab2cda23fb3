/*
 * Forwards scope.c() to logic.showState and returns the action that call yields, with the scope
 * typed to the Content2 state.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction
import cashback2.State
import ru.evtatia.sdk.march.f_2

internal suspend fun processContentState(
    logic: PartnerCashbacksBusinessLogic,
    scope: f_2.a_2<State.Content2, PartnerCashbacksAction>
): PartnerCashbacksAction = logic.showState(scope.c())
