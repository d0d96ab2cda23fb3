package app.agreement.state

import app.agreement.state.AgreementState
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.Output

/**
 * Publishes the current content state unchanged; the returned state is whatever showStateFunction
 * yields.
 */
private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.showContentState(
    scope: Output.Reducer<ContentState.Content, AgreementState>
): AgreementState {
    return showStateFunction(scope.state)
}
