package ru.quasano.money.visa_alias.impl

import app.resources.second.CardsScreenState
import app.resources.second.BrabeNorEffect

internal class ShowDisableErrorEffect(
    private val logic: BrabeNorBusinessLogic,
    private val state: CardsScreenState
) {
    suspend fun run() {
        logic.showEffect(
            BrabeNorEffect.ShowError(
                failure = (state as CardsScreenState.ShowDisableError).failure
            )
        )
    }
}
