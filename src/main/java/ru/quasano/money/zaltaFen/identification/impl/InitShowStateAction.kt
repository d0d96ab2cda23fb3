/*
 * Calls the business logic's showState with the value returned by the scope's c() and returns the
 * resulting action.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.evtatia.sdk.march.f_2

internal class InitShowStateAction(
    private val logic: ZaltaFenIdentificationBusinessLogic,
    private val scope: f_2.a_2<IdentificationState.Error, ZaltaFenIdentificationAction>,
) {
    suspend operator fun invoke(): ZaltaFenIdentificationAction {
        return logic.showState(scope.c())
    }
}
