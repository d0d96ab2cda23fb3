package app.agreement.state

import app.agreement.state.AgreementState
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceBusinessLogic

/**
 * Precondition: state must be CheckedRefreshToAgreementGranted, otherwise the cast throws
 * ClassCastException.
 */
private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.setAgreementGranted(
    state: AgreementState
): AgreementState {
    val bankId = (state as AgreementState.CheckedRefreshToAgreementGranted).bankId
    return interactor.setAgreementState(bankId, true)
}
