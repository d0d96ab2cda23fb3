/*
 * Emits the Dismiss effect through the business logic's showEffectFunction when handling the
 * loading state.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementEffect

internal class HandleLoadingDismiss(
    private val logic: Me2MeTransferToAnotherBankAcceptanceBusinessLogic
) {
    suspend operator fun invoke() = logic.showEffectFunction(AgreementEffect.Dismiss)
}
