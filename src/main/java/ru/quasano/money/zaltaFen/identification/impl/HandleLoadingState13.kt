/*
 * Defers re-rendering of the waiting state: the reducer scope is captured at construction, and its
 * state is read only when invoke runs.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.evtatia.sdk.march.Reducer

/**
 * Re-renders the current WaitingForZaltaFenResult state through showState and yields the resulting
 * action.
 */
internal class LoadingShowWaitingState(
    val logic: ZaltaFenIdentificationBusinessLogic,
    val scope: Reducer.ReducerScope<IdentificationState.WaitingForZaltaFenResult, ZaltaFenIdentificationAction>
) : suspend () -> ZaltaFenIdentificationAction {
    override suspend fun invoke(): ZaltaFenIdentificationAction {
        // Reads scope.state at call time rather than at construction, and returns the action from
        // showState unchanged.
        return logic.showState(scope.state)
    }
}
