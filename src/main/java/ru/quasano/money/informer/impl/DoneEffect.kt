/*
 * Sends the fixed InformerEffect.Done to the shared business logic's showEffect each time it is
 * invoked.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerEffect

internal class DoneEffect(
    private val logic: InformerEntryPointBusinessLogic,
) {

    suspend operator fun invoke() {
        logic.showEffect(InformerEffect.Done)
    }
}
