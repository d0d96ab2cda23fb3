package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

internal class InitHandleZaltaFenResult(
    private val logic: ZaltaFenIdentificationBusinessLogic,
    private val action: ZaltaFenIdentificationAction,
) {
    /**
     * The action must be HandleZaltaFenResult, or the cast throws; the interactor's reply becomes
     * the next action.
     */
    suspend operator fun invoke(): ZaltaFenIdentificationAction {
        return logic.interactor.accept(
            (action as ZaltaFenIdentificationAction.HandleZaltaFenResult).result,
            null
        )
    }
}
