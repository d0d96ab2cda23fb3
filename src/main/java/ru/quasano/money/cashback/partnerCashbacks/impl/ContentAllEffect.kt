/*
 * Invoking this object asks the business logic to show the AllPartnerCashbacks effect.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.Effect

internal class ContentAllEffect(
    private val logic: PartnerCashbacksBusinessLogic
) {
    suspend operator fun invoke() = logic.showEffect(Effect.AllPartnerCashbacks)
}
