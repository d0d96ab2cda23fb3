/*
 * Passes the current Loading state from the reducer scope to showState; the action showState
 * returns becomes this function's result, with no other work done here.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.evtatia.sdk.march.Reducer.ReducerScope

internal suspend fun ReducerScope<IdentificationState.Loading, ZaltaFenIdentificationAction>.reportWaitingStateAgain(
    dependency: ZaltaFenIdentificationBusinessLogic
): ZaltaFenIdentificationAction = dependency.showState(state)
