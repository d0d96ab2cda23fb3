/*
 * Shows the idle state: the value from scope.c() is handed to logic.showState, and the function's
 * inferred result is whatever showState returns.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.evtatia.sdk.march.f_2

private suspend fun showIdleState(
    logic: ZaltaFenIdentificationBusinessLogic,
    scope: f_2.a_2<IdentificationState.Idle, ZaltaFenIdentificationAction>
) = logic.showState(scope.c())
