package app.agreement.state

import app.agreement.state.AgreementState
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.Reducer

/**
 * Publishes the content-with-loading state so the screen shows progress during the grant request.
 */
private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.showLoadingState(
    scope: Reducer.ReducerScope<ContentState.ContentWithLoading, AgreementState>
): AgreementState {
    return showStateFunction(scope.state)
}
