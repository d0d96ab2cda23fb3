package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import agreement.AgreementAction
import app.agreement.state.ContentState

/**
 * Passes the token and token type of [content] to the interactor.
 *
 * @return Action produced by the interactor.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentConfirmOperation(
    content: ContentState.ContentWithLoading
): AgreementAction {
    // Only the token and token type are read from the state's params; other fields of the content
    // do not reach the interactor.
    val parameters = content.params
    return interactor.confirmOperation(
        token = parameters.token,
        tokenType = parameters.tokenType
    )
}
