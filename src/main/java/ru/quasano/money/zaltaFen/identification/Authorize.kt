package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction

private suspend fun authorize(
    logic: ZaltaFenIdentificationBusinessLogic,
    action: ZaltaFenIdentificationAction,
    content: IdentificationState.Content
): ZaltaFenIdentificationAction {
    // Unchecked cast: any action other than HandleZaltaFenResult throws ClassCastException here.
    val result = (action as ZaltaFenIdentificationAction.HandleZaltaFenResult).result
    val state = content.zaltaFenParams.state
    // Passes the state from the same zaltaFenParams that opened the flow.
    return logic.interactor.accept(result, state)
}
