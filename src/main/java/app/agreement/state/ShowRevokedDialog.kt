/*
 * Builds a revoked-agreement dialog effect from the content's params and skip flag, then emits it
 * through showEffectFunction.
 */
package app.agreement.state

import app.agreement.state.AgreementEffect
import app.agreement.state.ContentState
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceBusinessLogic

private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.showRevokedDialog(
    content: ContentState.Content
) {
    // Both arguments are read from the content given at call time.
    showEffectFunction(AgreementEffect.ShowAgreementRevokedDialog(content.params, content.isSkipped))
}
