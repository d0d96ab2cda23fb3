/*
 * Passes a SelectAccountAction's process id, expiry, uid and process type to
 * interactor.checkExpiration and returns the action it produces.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount

suspend fun SelectAccountBusinessLogic.CheckExpirationCoroutine(action: SelectAccount.Action): SelectAccount.Action {
    // Any other action type throws ClassCastException.
    action as SelectAccount.Action.SelectAccountAction
    return interactor.checkExpiration(action.processId, action.expireAt, action.uid, action.processType)
}
