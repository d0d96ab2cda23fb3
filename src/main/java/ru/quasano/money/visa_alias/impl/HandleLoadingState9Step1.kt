package ru.quasano.money.visa_alias.impl

import app.resources.second.CardsScreenState

internal class HandleLoadingState9Step1(
    private val logic: BrabeNorBusinessLogic
) {
    suspend fun run(): CardsScreenState {
        // The step's result is whatever state turnOffAlias on the interactor returns.
        return logic.interactor.turnOffAlias()
    }
}
