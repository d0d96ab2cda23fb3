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
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentWithLoadingFinishContent(
    scope: f_2.a_2<ContentState.Content, AgreementAction>
): AgreementAction {
    // Like the plain content handler, this shows the content that follows the loading and returns
    // the action that comes back from showing it.
    return showStateFunction(scope.c())
}
