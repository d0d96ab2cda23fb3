/*
 * Sends Effect.AllPartnerCashbacks through showEffect and, unlike state handlers, returns no
 * action.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.Effect

internal suspend fun showAllPartnerCashbacksFromError(
    logic: PartnerCashbacksBusinessLogic
) {
    logic.showEffect(Effect.AllPartnerCashbacks)
}
