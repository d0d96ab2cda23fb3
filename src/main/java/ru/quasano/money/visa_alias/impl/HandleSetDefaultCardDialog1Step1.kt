/*
 * Shows the Loading-typed state taken from the scope through the business logic.
 */
package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

internal class ShowSetDefaultCardLoadingState(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.Loading, BrabeNorAction>
) {
    /**
     * Differs from the Enabled handlers only in the scope's state type, and returns showState's
     * action unchanged.
     */
    suspend fun run(): BrabeNorAction {
        return logic.showState(scope.c())
    }
}
