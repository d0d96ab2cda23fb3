/*
 * Hands the finish effect to the effect function; unlike the content handlers, no action comes
 * back.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementEffect

/**
 * Sends the [AgreementEffect.Finish] effect.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentWithLoadingFinish(
) {
    showEffectFunction(AgreementEffect.Finish)
}
