/*
 * Forwards address data from an AppendAddress action to logic.interactor.appendAddress and returns
 * whatever action the interactor produces.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

internal class LoadingAppendAddress(
    val logic: ZaltaFenIdentificationBusinessLogic,
    val action: ZaltaFenIdentificationAction
) : suspend () -> ZaltaFenIdentificationAction {
    override suspend fun invoke(): ZaltaFenIdentificationAction {
        return logic.interactor.appendAddress(
            (action as ZaltaFenIdentificationAction.AppendAddress).data
        )
    }
}
