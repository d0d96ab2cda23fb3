/*
 * Forwards the reducer scope's current Content state to the receiver's showStateFunction and
 * returns the action it produces.
 */
package app.agreement.state

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.Reducer
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceBusinessLogic

private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.showContentState(
    scope: Reducer.ReducerScope<ContentState.Content, AgreementAction>
): AgreementAction {
    // The scope is typed to ContentState.Content, so only a plain content state reaches
    // showStateFunction here.
    return showStateFunction(scope.state)
}
