package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.CardsScreenState

internal class ShowEnabledAfterSetDefaultCardError(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.Enabled, CardsScreenState>
) {
    suspend fun run(): CardsScreenState {
        // Re-emits the scope's current state through showState after the set-default error effect
        // has been sent.
        return logic.showState(scope.c())
    }
}
