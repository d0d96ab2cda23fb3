/*
 * Handles CreateNewAccount by passing its process id, prefilled email and back-stack flag to
 * interactor.setEmail, returning its action.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount

suspend fun SelectAccountBusinessLogic.SetEmailCoroutine(action: SelectAccount.Action): SelectAccount.Action {
    action as SelectAccount.Action.CreateNewAccount
    return interactor.setEmail(action.processId, action.prefilledEmail, action.addToBackStack)
}
