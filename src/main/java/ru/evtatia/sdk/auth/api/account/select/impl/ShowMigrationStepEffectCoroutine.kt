/*
 * Turns a MigrateAccount action into a ShowMigrationStep effect carrying the same four process
 * fields, and emits it.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount

suspend fun SelectAccountBusinessLogic.ShowMigrationStepEffectCoroutine(action: SelectAccount.Action) {
    // Smart-casts action so the reads below compile; other types throw ClassCastException.
    action as SelectAccount.Action.MigrateAccount
    showEffect(
        SelectAccount.Effect.ShowMigrationStep(
            uid = action.uid,
            processType = action.processType,
            processId = action.processId,
            expireAt = action.expireAt
        )
    )
}
