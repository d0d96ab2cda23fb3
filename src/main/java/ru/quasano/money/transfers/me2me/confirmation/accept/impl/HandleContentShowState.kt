package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.f_2

/**
 * Passes the [ContentState.Content] state of [scope] to the show state function.
 *
 * @return Action produced by the show state function.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentShowState(
    scope: f_2.a_2<ContentState.Content, AgreementAction>
): AgreementAction {
    // The scope's current state is rendered unchanged, and whatever action the show state function
    // returns becomes this handler's result.
    return showStateFunction(scope.c())
}
