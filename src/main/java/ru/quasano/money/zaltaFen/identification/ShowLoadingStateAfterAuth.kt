/*
 * Passes scope.c() from a Loading-typed scope to logic.showState and returns its result; the body
 * matches showLoadingState, and only the name differs.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.evtatia.sdk.march.f_2

private suspend fun showLoadingStateAfterAuth(
    logic: ZaltaFenIdentificationBusinessLogic,
    scope: f_2.a_2<IdentificationState.Loading, ZaltaFenIdentificationAction>
) = logic.showState(scope.c())
