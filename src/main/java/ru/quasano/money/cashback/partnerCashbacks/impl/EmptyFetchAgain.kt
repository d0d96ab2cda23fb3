/*
 * Does the same fetch as EmptyFetch: invoking returns the interactor's fetchAction result
 * unchanged.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction as Action

internal class EmptyFetchAgain(
    private val logic: PartnerCashbacksBusinessLogic
) {
    suspend operator fun invoke(): Action = logic.interactor.fetchAction()
}
