package ru.quasano.money.informer.impl

import informer.action.InformerAction2

/**
 * Emits the Refresh effect through the shared logic; produces no action.
 */
internal class RefreshEffect(
    private val logic: InformerEntryPointBusinessLogic,
) {

    suspend operator fun invoke() {
        logic.showEffect(InformerAction2.Refresh)
    }
}
