package app.agreement.state

import app.agreement.state.AgreementState
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceBusinessLogic

/**
 * Precondition: state must be CheckedRefreshToAgreementRevoked, otherwise the cast throws
 * ClassCastException.
 */
private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.setAgreementRevoked(
    state: AgreementState
): AgreementState {
    val bankId = (state as AgreementState.CheckedRefreshToAgreementRevoked).bankId
    return interactor.setAgreementState(bankId, false)
}
