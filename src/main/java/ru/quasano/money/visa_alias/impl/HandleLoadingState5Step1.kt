/*
 * Emits an error effect that carries the failure held by a ShowDisableError action.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.BrabeNorAction
import app.resources.second.BrabeNorEffect

internal class ShowDisableErrorEffect(
    private val logic: BrabeNorBusinessLogic,
    private val state: BrabeNorAction
) {
    /**
     * The state must be ShowDisableError, because any other action makes the cast throw
     * ClassCastException before showEffect runs.
     */
    suspend fun run() {
        logic.showEffect(
            BrabeNorEffect.ShowError(
                failure = (state as BrabeNorAction.ShowDisableError).failure
            )
        )
    }
}
