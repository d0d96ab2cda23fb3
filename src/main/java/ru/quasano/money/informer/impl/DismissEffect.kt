package ru.quasano.money.informer.impl

import informer.action.InformerAction2

/**
 * Emits the Dismiss effect through the shared logic; produces no action.
 */
internal class DismissEffect(
    private val logic: InformerEntryPointBusinessLogic,
) {

    suspend operator fun invoke() {
        logic.showEffect(InformerAction2.Dismiss)
    }
}
