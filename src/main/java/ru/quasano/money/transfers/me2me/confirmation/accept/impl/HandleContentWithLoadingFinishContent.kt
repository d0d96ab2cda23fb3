package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import agreement.AgreementAction
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.f_2

/**
 * Passes the [ContentState.ContentWithLoading] state of [scope] to the show state function.
 *
 * @return Action produced by the show state function.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentWithLoadingFinishContent(
    scope: f_2.a_2<ContentState.ContentWithLoading, AgreementAction>
): AgreementAction {
    // Like the plain content handler, this re-shows the current loading state and returns the
    // action that comes back from showing it.
    return showStateFunction(scope.c())
}
