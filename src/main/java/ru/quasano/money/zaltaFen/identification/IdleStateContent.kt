/*
 * Forwards the idle identification state from the scope to showState and returns the action that
 * showState yields.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.evtatia.sdk.march.f_2

/**
 * The scope is typed to IdentificationState.Idle, so only that state reaches showState through
 * this path.
 */
internal suspend fun idleStateContent(
    logic: ZaltaFenIdentificationBusinessLogic,
    scope: f_2.a_2<IdentificationState.Idle, ZaltaFenIdentificationAction>
): ZaltaFenIdentificationAction {
    // c() yields the current state held by the scope
    return logic.showState(scope.c())
}
