/*
 * Invoking fetches the next Action through the logic's interactor and returns it.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction as Action

internal class EmptyFetch(
    private val logic: PartnerCashbacksBusinessLogic
) {
    suspend operator fun invoke(): Action = logic.interactor.fetchAction()
}
