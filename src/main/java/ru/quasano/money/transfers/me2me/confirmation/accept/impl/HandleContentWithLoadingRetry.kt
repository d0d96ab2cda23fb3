/*
 * Hands the retry effect to the effect function; no action comes back, unlike the content
 * handlers.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementEffect

/**
 * Sends the [AgreementEffect.Retry] effect.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentWithLoadingRetry(
) {
    showEffectFunction(AgreementEffect.Retry)
}
