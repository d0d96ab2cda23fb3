package ru.quasano.money.informer.impl

import informer.action.InformerAction2

/**
 * Emits only the Retry effect; state and actions are left unchanged.
 */
internal suspend fun InformerEntryPointBusinessLogic.showRetry() {
    showEffect(InformerAction2.Retry)
}
