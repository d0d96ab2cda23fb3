/*
 * Turns an error state into the next action by handing its failure to the interactor's
 * handleFailure; whatever action that returns is passed back as-is.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

private suspend fun reportError(
    logic: ZaltaFenIdentificationBusinessLogic,
    error: IdentificationState.Error
): ZaltaFenIdentificationAction = logic.interactor.handleFailure(error.failure)
