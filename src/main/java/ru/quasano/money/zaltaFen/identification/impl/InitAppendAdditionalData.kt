/*
 * Forwards the data carried by an AppendAdditionalData action to the interactor and returns its
 * reply as the next action; any other action type fails the cast.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

internal class InitAppendAdditionalData(
    private val logic: ZaltaFenIdentificationBusinessLogic,
    private val action: ZaltaFenIdentificationAction,
) {
    suspend operator fun invoke(): ZaltaFenIdentificationAction {
        return logic.interactor.appendAdditionalData(
            (action as ZaltaFenIdentificationAction.AppendAdditionalData).data
        )
    }
}
