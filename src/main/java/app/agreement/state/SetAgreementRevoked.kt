/*
 * Marks the agreement for one bank as revoked by passing that bank's id and false to the
 * interactor, returning the interactor's resulting action.
 */
package app.agreement.state

import app.agreement.state.AgreementAction
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceBusinessLogic

private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.setAgreementRevoked(
    state: AgreementAction
): AgreementAction {
    // The cast throws ClassCastException if any other AgreementAction subtype is passed in.
    val bankId = (state as AgreementAction.CheckedRefreshToAgreementRevoked).bankId
    return interactor.setAgreementState(bankId, false)
}
