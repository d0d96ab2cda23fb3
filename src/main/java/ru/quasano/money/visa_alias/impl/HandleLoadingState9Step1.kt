/*
 * Asks the business logic's interactor to turn off the alias, and returns the action it produces.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.BrabeNorAction

internal class HandleLoadingState9Step1(
    private val logic: BrabeNorBusinessLogic
) {
    suspend fun run(): BrabeNorAction {
        return logic.interactor.turnOffAlias()
    }
}
