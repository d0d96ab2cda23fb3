/*
 * Hands AgreementEffect.NavigateBack to the receiver's showEffectFunction; it takes no input and
 * returns nothing.
 */
package app.agreement.state

import app.agreement.state.AgreementEffect
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceBusinessLogic

private suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.navigateBack() {
    showEffectFunction(AgreementEffect.NavigateBack)
}
