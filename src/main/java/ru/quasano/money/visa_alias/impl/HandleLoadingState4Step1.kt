/*
 * Asks the business logic to show the Enabled-typed state taken from the scope, and returns the
 * resulting action.
 */
package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

internal class HandleLoadingState4Step1(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.Enabled, BrabeNorAction>
) {
    /**
     * Returns the action from showState unchanged, so the caller receives it directly.
     */
    suspend fun run(): BrabeNorAction {
        return logic.showState(scope.c())
    }
}
