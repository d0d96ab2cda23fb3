package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.f_2

/**
 * Passes the [ContentState.Content] state of [scope], the one that follows the loading, to the
 * show state function.
 *
 * @return Action produced by the show state function.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentWithLoadingRetryContent(
    scope: f_2.a_2<ContentState.Content, AgreementAction>
): AgreementAction {
    // This renders the content that follows the failed loading and passes back the show state
    // function's action as this handler's result.
    return showStateFunction(scope.c())
}
