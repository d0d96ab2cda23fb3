/*
 * Shows the Enabled-typed state taken from the scope through the business logic.
 */
package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

internal class ShowEnabledAfterBoundCardError(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.Enabled, BrabeNorAction>
) {
    /**
     * Returns the action from showState unchanged, and this step emits no effect.
     */
    suspend fun run(): BrabeNorAction {
        return logic.showState(scope.c())
    }
}
