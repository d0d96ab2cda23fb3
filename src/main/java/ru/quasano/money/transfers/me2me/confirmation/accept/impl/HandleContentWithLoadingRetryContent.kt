package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import agreement.AgreementAction
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.f_2

/**
 * Passes the [ContentState.ContentWithLoading] state of [scope] to the show state function.
 *
 * @return Action produced by the show state function.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentWithLoadingRetryContent(
    scope: f_2.a_2<ContentState.ContentWithLoading, AgreementAction>
): AgreementAction {
    // This renders the unchanged loading state and passes back the show state function's action as
    // this handler's result.
    return showStateFunction(scope.c())
}
