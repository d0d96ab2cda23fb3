package ru.quasano.money.informer.impl

import informer.action.InformerAction2

/**
 * Emits only the Back effect; no action is returned to the reducer.
 */
internal suspend fun InformerEntryPointBusinessLogic.showBack() {
    showEffect(InformerAction2.Back)

}
