/*
 * Hands the reducer scope's current Loading state to the business logic's showState and returns
 * whichever action that call produces.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.evtatia.sdk.march.Reducer.ReducerScope

internal suspend fun ReducerScope<IdentificationState.Loading, ZaltaFenIdentificationAction>.reportWaitingState(
    dependency: ZaltaFenIdentificationBusinessLogic
): ZaltaFenIdentificationAction = dependency.showState(state)
