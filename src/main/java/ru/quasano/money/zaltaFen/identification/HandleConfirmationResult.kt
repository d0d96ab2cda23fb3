/*
 * Turns a confirmation result into the next action by handing its result code to the interactor's
 * handleActivityResult.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

internal suspend fun handleConfirmationResult(
    logic: ZaltaFenIdentificationBusinessLogic,
    action: ZaltaFenIdentificationAction
): ZaltaFenIdentificationAction {
    // The action must be a HandleConfirmationResult; any other subtype makes this cast throw
    // ClassCastException.
    return logic.interactor.handleActivityResult(
        (action as ZaltaFenIdentificationAction.HandleConfirmationResult).resultCode
    )
}
