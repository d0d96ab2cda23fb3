/*
 * Turns the alias off through the business logic's interactor.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.BrabeNorAction

/**
 * Starts the TurnOffAlias process.
 */
internal class HandleEnabledStateTurnOffAlias(
    private val logic: BrabeNorBusinessLogic
) {

    suspend operator fun invoke(): BrabeNorAction {
        return logic.run {
            // The action this call returns becomes the result of invoke.
            interactor.turnOffAlias()
        }
    }
}
