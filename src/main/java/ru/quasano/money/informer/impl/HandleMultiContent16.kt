package ru.quasano.money.informer.impl

import informer.InformerEffect

/**
 * Emits only the Back effect; no action is returned to the reducer.
 */
internal suspend fun InformerEntryPointBusinessLogic.handleMultiContent16() {
    showEffect(InformerEffect.Back)

}
