/*
 * Emits a ShowLoginStep effect holding the loginProcess from a SelectAccountSuccess action; other
 * action types throw ClassCastException.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount

suspend fun SelectAccountBusinessLogic.ShowLoginStepEffectCoroutine(action: SelectAccount.Action) {
    showEffect(SelectAccount.Effect.ShowLoginStep((action as SelectAccount.Action.SelectAccountSuccess).loginProcess))
}
