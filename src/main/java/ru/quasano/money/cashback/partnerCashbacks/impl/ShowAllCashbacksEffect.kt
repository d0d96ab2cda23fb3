/*
 * Emits the AllPartnerCashbacks effect through logic.showEffect, needing no action as input.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.Effect

internal suspend fun showAllCashbacksEffect(logic: PartnerCashbacksBusinessLogic) {
    logic.showEffect(Effect.AllPartnerCashbacks)
}
