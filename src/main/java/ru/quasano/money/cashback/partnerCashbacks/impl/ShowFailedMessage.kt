package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.Action2
import cashback2.Effect

internal suspend fun showFailedMessage(
    logic: PartnerCashbacksBusinessLogic,
    action: Action2
) {
    // Only valid for Action2.FailedLoaded; any other action makes this cast throw
    // ClassCastException.
    logic.showEffect(Effect.FailedMessage((action as Action2.FailedLoaded).failure))
}
