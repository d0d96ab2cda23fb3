/*
 * Marks the agreement for one bank as granted by passing that bank's id and true to the
 * interactor, returning the interactor's resulting action.
 */
package app.agreement.state

import app.agreement.state.AgreementAction
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceBusinessLogic

private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.setAgreementGranted(
    state: AgreementAction
): AgreementAction {
    // The cast throws ClassCastException if any other AgreementAction subtype is passed in.
    val bankId = (state as AgreementAction.CheckedRefreshToAgreementGranted).bankId
    return interactor.setAgreementState(bankId, true)
}
