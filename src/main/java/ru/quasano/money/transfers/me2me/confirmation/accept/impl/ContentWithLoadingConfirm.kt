/*
 * Confirms the operation held in a content-with-loading state by passing its request id and token
 * flag to the interactor's confirmOperation.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState

internal class ContentWithLoadingConfirm(
    private val logic: Me2MeTransferToAnotherBankAcceptanceBusinessLogic,
    private val content: ContentState.ContentWithLoading
) {

    /**
     * Auxiliary token confirmation is always passed as false, whatever the state holds.
     */
    suspend operator fun invoke(): AgreementAction = logic.interactor.confirmOperation(
        requestId = content.params.requestId,
        tokenRequired = content.params.tokenRequired,
        auxTokenConfirmationEnabled = false
    )
}
