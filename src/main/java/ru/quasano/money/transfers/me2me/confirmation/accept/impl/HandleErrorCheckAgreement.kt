/*
 * Asks the interactor whether an agreement is granted for the bank id in the error state's params,
 * and returns its resulting action.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState

internal class HandleErrorCheckAgreement(
    private val logic: Me2MeTransferToAnotherBankAcceptanceBusinessLogic,
    private val error: ContentState.Error
) {
    suspend operator fun invoke(): AgreementAction = logic.interactor.hasGrantedAgreement(
        bankId = error.params.bankId
    )
}
