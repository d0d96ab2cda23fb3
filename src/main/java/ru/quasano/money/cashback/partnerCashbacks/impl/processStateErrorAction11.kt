/*
 * Delegates wholly to the interactor's fetchAction and returns that action unchanged.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction

internal suspend fun fetchOnLoadFromError(
    logic: PartnerCashbacksBusinessLogic
): PartnerCashbacksAction {
    return logic.interactor.fetchAction()
}
