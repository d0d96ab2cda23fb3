package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState

/**
 * Passes the token and token type of [content] to the interactor.
 *
 * @return Action produced by the interactor.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentConfirmOperation(
    content: ContentState.ContentWithLoading
): AgreementAction {
    // Only the request id and the required token type are read from the state's params; other
    // fields of the content do not reach the interactor.
    val parameters = content.params
    return interactor.confirmOperation(
        requestId = parameters.requestId,
        tokenRequired = parameters.tokenRequired
    )
}
