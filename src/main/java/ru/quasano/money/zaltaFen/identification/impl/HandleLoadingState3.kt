/*
 * Turns the Error state held by a reducer scope into a deferred call that renders it through
 * logic.showState and yields the resulting action.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.evtatia.sdk.march.Reducer

internal class LoadingShowErrorState(
    val logic: ZaltaFenIdentificationBusinessLogic,
    val scope: Reducer.ReducerScope<IdentificationState.Error, ZaltaFenIdentificationAction>
) : suspend () -> ZaltaFenIdentificationAction {
    override suspend fun invoke(): ZaltaFenIdentificationAction {
        return logic.showState(scope.state)
    }
}
