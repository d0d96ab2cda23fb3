/*
 * Forwards the reducer scope's current ContentWithLoading state to showStateFunction and returns
 * the action it produces.
 */
package app.agreement.state

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.Reducer
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceBusinessLogic

private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.showLoadingState(
    scope: Reducer.ReducerScope<ContentState.ContentWithLoading, AgreementAction>
): AgreementAction {
    // The scope is typed to ContentWithLoading, so only a loading-flavoured content state is shown
    // here.
    return showStateFunction(scope.state)
}
