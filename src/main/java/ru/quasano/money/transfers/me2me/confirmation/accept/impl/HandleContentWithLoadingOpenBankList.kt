/*
 * Hands the open-bank-list effect to the business logic's effect function, returning no action to
 * the caller.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementEffect

/**
 * Sends the [AgreementEffect.OpenBankList] effect.
 */
internal suspend fun Me2MeTransferToAnotherBankAcceptanceBusinessLogic.handleContentWithLoadingOpenBankList(
) {
    showEffectFunction(AgreementEffect.OpenBankList)
}
