package ru.quasano.money.informer.impl

import informer.action.InformerAction2

/**
 * Emits the Done effect through the shared logic; produces no action.
 */
internal class DoneEffect(
    private val logic: InformerEntryPointBusinessLogic,
) {

    suspend operator fun invoke() {
        logic.showEffect(InformerAction2.Done)
    }
}
