/*
 * Forwards a Cancel effect, which carries no data, to the business logic when invoked.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerEffect

internal class CancelEffect(
    private val logic: InformerEntryPointBusinessLogic,
) {

    suspend operator fun invoke() {
        logic.showEffect(InformerEffect.Cancel)
    }
}
