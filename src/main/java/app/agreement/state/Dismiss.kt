/*
 * Hands AgreementEffect.Dismiss to the receiver's showEffectFunction, with no input and no return
 * value.
 */
package app.agreement.state

import app.agreement.state.AgreementEffect
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceBusinessLogic

private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.dismiss() {
    showEffectFunction(AgreementEffect.Dismiss)
}
