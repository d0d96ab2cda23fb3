package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction
import cashback2.Effect

internal suspend fun showFailedMessage(
    logic: PartnerCashbacksBusinessLogic,
    action: PartnerCashbacksAction
) {
    // Only valid for PartnerCashbacksAction.FailedLoaded; any other action makes this cast throw
    // ClassCastException.
    logic.showEffect(Effect.FailedMessage((action as PartnerCashbacksAction.FailedLoaded).failure))
}
