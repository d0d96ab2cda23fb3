package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.f_2

/**
 * Passes the [ContentState.ContentWithLoading] state of [scope] to the show state function.
 *
 * @return Action produced by the show state function.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentWithLoadingContent(
    scope: f_2.a_2<ContentState.ContentWithLoading, AgreementAction>
): AgreementAction {
    // The loading state is shown again as it stands, and the action from the show state function
    // is passed straight back.
    return showStateFunction(scope.c())
}
