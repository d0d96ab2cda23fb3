package ru.quasano.money.informer.impl

import informer.InformerEffect

/**
 * Emits only the Retry effect; state and actions are left unchanged.
 */
internal suspend fun InformerEntryPointBusinessLogic.handleMultiContent15() {
    showEffect(InformerEffect.Retry)
}
