/*
 * Forwards the reducer scope's current ContentWithLoading state to showStateFunction and returns
 * the resulting action.
 */
package app.agreement.state

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.Reducer
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceBusinessLogic

private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.showLoadingStateFromRevoke(
    scope: Reducer.ReducerScope<ContentState.ContentWithLoading, AgreementAction>
): AgreementAction {
    // Nothing here depends on the revoke flow; whatever loading state the scope holds is shown.
    return showStateFunction(scope.state)
}
