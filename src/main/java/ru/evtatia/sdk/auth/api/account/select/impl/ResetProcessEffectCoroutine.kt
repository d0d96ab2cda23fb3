/*
 * Emits the ResetProcess effect through showEffect; it reads no action and returns nothing.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount

suspend fun SelectAccountBusinessLogic.ResetProcessEffectCoroutine() {
    showEffect(SelectAccount.Effect.ResetProcess)
}
