/*
 * Hands the scope's c() result to the business logic's showState and returns its action, the same
 * call the failure step makes.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

class SetDefaultCardSuccessStep(
    private val logic: BrabeNorBusinessLogic,
    private val scope: ru.evtatia.sdk.march.f_2.a_2<CardDialogState.Enabled, BrabeNorAction>
) {

    suspend operator fun invoke(): BrabeNorAction {
        return logic.showState(scope.c())
    }
}
