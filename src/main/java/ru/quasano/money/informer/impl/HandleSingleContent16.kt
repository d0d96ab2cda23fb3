/*
 * Emits the Back effect through the shared business logic and returns Unit when invoked.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerEffect

internal class BackEffect(private val logic: InformerEntryPointBusinessLogic,) {
    suspend operator fun invoke(): Unit {
        return logic.showEffect(InformerEffect.Back)
    }
}
