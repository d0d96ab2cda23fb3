/*
 * Shows the loading state by passing scope.c() to logic.showState; the declared return type means
 * that call yields a ZaltaFenIdentificationAction, which is returned unchanged.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.evtatia.sdk.march.f_2

private suspend fun showLoadingState(logic: ZaltaFenIdentificationBusinessLogic, scope: f_2.a_2<IdentificationState.Loading, ZaltaFenIdentificationAction>): ZaltaFenIdentificationAction {
    return logic.showState(scope.c())
}
