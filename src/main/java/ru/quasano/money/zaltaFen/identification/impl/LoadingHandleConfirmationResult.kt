/*
 * Sends the resultCode of a HandleConfirmationResult action to the interactor's
 * handleActivityResult and returns its reply as the next action.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

internal class LoadingHandleConfirmationResult(
    private val logic: ZaltaFenIdentificationBusinessLogic,
    private val action: ZaltaFenIdentificationAction,
) {
    /**
     * Any other action type makes the cast throw.
     */
    suspend operator fun invoke(): ZaltaFenIdentificationAction {
        return logic.interactor.handleActivityResult(
            (action as ZaltaFenIdentificationAction.HandleConfirmationResult).resultCode
        )
    }
}
