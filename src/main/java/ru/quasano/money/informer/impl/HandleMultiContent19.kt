package ru.quasano.money.informer.impl

import informer.InformerEffect

/**
 * Emits only the Hide effect; nothing is returned to the reducer.
 */
internal suspend fun InformerEntryPointBusinessLogic.handleMultiContent19() {
    showEffect(InformerEffect.Hide)
}
