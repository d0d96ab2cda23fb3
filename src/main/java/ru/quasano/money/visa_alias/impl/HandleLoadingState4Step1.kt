package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.CardsScreenState

internal class HandleLoadingState4Step1(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.Enabled, CardsScreenState>
) {
    suspend fun run(): CardsScreenState {
        // Hands the scope's current state to showState and returns what it yields, leaving the
        // dialog state unchanged.
        return logic.showState(scope.c())
    }
}
