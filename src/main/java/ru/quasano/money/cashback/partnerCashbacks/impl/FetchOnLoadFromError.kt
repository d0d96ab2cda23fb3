package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.Action2

/**
 * Takes no scope; the next action comes only from the interactor's fetchAction.
 */
internal suspend fun fetchOnLoadFromError(
    logic: PartnerCashbacksBusinessLogic
): Action2 {
    return logic.interactor.fetchAction()
}
