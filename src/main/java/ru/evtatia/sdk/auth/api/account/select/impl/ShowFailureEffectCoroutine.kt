/*
 * Wraps the failure carried by a ShowFailure action in a ShowFailure effect and emits it.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount

suspend fun SelectAccountBusinessLogic.ShowFailureEffectCoroutine(action: SelectAccount.Action) {
    showEffect(SelectAccount.Effect.ShowFailure((action as SelectAccount.Action.ShowFailure).failure))
}
