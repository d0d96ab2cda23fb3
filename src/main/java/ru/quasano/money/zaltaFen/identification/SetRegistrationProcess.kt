/*
 * Starts the interactor with the Init action's identificationInRegistrationProcess value and
 * returns the action that initialize produces.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

internal suspend fun setRegistrationProcess(
    logic: ZaltaFenIdentificationBusinessLogic,
    action: ZaltaFenIdentificationAction
): ZaltaFenIdentificationAction {
    // Only an Init action is accepted; other subtypes make the cast throw ClassCastException.
    return logic.interactor.initialize(
        (action as ZaltaFenIdentificationAction.Init).identificationInRegistrationProcess
    )
}
