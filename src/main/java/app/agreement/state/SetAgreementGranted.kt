package app.agreement.state

import app.agreement.state.AgreementState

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
