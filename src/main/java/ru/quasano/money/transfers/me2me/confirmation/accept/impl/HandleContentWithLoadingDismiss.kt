/*
 * Hands the dismiss effect to the business logic's effect function, returning no action to the
 * caller.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementEffect

/**
 * Sends the [AgreementEffect.Dismiss] effect.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentWithLoadingDismiss(
) {
    showEffectFunction(AgreementEffect.Dismiss)
}
