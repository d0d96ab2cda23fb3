package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

/**
 * Casts unconditionally to HandleZaltaFenResult, so callers must route only that action here.
 */
internal suspend fun acceptZaltaFenResultFromWaiting(
    dependency: ZaltaFenIdentificationBusinessLogic,
    action: ZaltaFenIdentificationAction,
    state: IdentificationState.WaitingForZaltaFenResult
): ZaltaFenIdentificationAction = dependency.interactor.accept(
    result = (action as ZaltaFenIdentificationAction.HandleZaltaFenResult).result,
    savedState = state.zaltaFenParams.state
)
