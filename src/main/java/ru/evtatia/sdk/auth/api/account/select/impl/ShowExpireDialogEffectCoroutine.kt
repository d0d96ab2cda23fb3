/*
 * Emits the ShowExpireDialog effect through showEffect, independent of any action or state.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount

suspend fun SelectAccountBusinessLogic.ShowExpireDialogEffectCoroutine() {
    showEffect(SelectAccount.Effect.ShowExpireDialog)
}
