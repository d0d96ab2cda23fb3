/*
 * Sends the fixed InformerEffect.Refresh to the shared business logic's showEffect; it returns no
 * action.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerEffect

internal class RefreshEffect(
    private val logic: InformerEntryPointBusinessLogic,
) {

    suspend operator fun invoke() {
        logic.showEffect(InformerEffect.Refresh)
    }
}
