package ru.quasano.money.informer.impl

import informer.action.InformerAction2

/**
 * Emits only the Hide effect; nothing is returned to the reducer.
 */
internal suspend fun InformerEntryPointBusinessLogic.showHide() {
    showEffect(InformerAction2.Hide)
}
