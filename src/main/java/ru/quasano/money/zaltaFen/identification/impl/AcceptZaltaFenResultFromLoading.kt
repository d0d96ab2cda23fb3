package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

/**
 * Only valid for a HandleZaltaFenResult action; any other action type throws ClassCastException at
 * the cast.
 */
internal suspend fun acceptZaltaFenResultFromLoading(
    dependency: ZaltaFenIdentificationBusinessLogic,
    action: ZaltaFenIdentificationAction,
    state: IdentificationState.Loading,
): ZaltaFenIdentificationAction = dependency.interactor.accept(
    result = (action as ZaltaFenIdentificationAction.HandleZaltaFenResult).result,
    savedState = state.zaltaFenParams.state
)
