package app.agreement.state

import app.agreement.state.AgreementState
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.Output

/**
 * Publishes the content-with-loading state so the screen shows progress during the grant request.
 */
private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.showLoadingState(
    scope: Output.Reducer<ContentState.ContentWithLoading, AgreementState>
): AgreementState {
    return showStateFunction(scope.state)
}
