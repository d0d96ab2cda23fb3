/*
 * Asks the business logic's interactor to make the dialog's card the default, always passing true,
 * and returns the resulting action.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

class AssignDefaultCardStep(
    private val logic: BrabeNorBusinessLogic,
    private val dialog: CardDialogState.SetDefaultCardDialog
) {

    suspend operator fun invoke(): BrabeNorAction {
        return logic.interactor.assignCardByDefault(dialog.cardId, true)
    }
}
