package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction
import cashback2.Effect

internal suspend fun showOpenLinkEffect(
    logic: PartnerCashbacksBusinessLogic,
    action: PartnerCashbacksAction
) {
    // Only valid for PartnerCashbacksAction.CashbackSelect; the cast throws for any other action.
    logic.showEffect(Effect.OpenLink((action as PartnerCashbacksAction.CashbackSelect).data.detailUrl))
}
