/*
 * Forwards additional data from an AppendAdditionalData action to the interactor and returns the
 * interactor's action as the result.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

internal class LoadingAppendAdditionalData(
    val logic: ZaltaFenIdentificationBusinessLogic,
    val action: ZaltaFenIdentificationAction
) : suspend () -> ZaltaFenIdentificationAction {
    override suspend fun invoke(): ZaltaFenIdentificationAction {
        return logic.interactor.appendAdditionalData(
            (action as ZaltaFenIdentificationAction.AppendAdditionalData).data
        )
    }
}
