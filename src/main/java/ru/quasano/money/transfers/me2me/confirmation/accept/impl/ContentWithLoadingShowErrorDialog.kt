/*
 * Emits the ShowErrorDialog effect through the business logic's showEffectFunction and returns
 * whatever that call returns.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementEffect

internal class ContentWithLoadingShowErrorDialog(
    private val logic: Me2MeTransferToAnotherBankAcceptanceBusinessLogic
) {
    suspend operator fun invoke() = logic.showEffectFunction(AgreementEffect.ShowErrorDialog)
}
