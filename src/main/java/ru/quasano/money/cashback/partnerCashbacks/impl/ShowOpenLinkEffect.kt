package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.Action2
import cashback2.Effect

internal suspend fun showOpenLinkEffect(
    logic: PartnerCashbacksBusinessLogic,
    action: Action2
) {
    // Only valid for Action2.CashbackSelect; the cast throws for any other action.
    logic.showEffect(Effect.OpenLink((action as Action2.CashbackSelect).data.detailUrl))
}
