/*
 * Invoking shows an OpenLink effect for the detailUrl of the wrapped action, which must be a
 * CashbackSelect, or the cast throws.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction as Action
import cashback2.Effect

internal class ContentSelectEffect(
    private val logic: PartnerCashbacksBusinessLogic,
    private val action: Action
) {
    suspend operator fun invoke() = logic.showEffect(Effect.OpenLink((action as Action.CashbackSelect).data.detailUrl))
}
