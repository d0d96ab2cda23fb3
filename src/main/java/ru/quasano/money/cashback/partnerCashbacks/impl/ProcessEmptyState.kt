package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.Action2
import cashback2.State
import ru.evtatia.sdk.march.f_2

internal suspend fun processEmptyState(
    logic: PartnerCashbacksBusinessLogic,
    scope: f_2.a_2<State.Empty, Action2>
): Action2 = logic.showState(scope.c())
