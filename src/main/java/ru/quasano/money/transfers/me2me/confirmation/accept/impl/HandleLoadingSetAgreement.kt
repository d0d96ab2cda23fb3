/*
 * Builds the confirmation through the interactor's showConfirmation from the loading state's
 * params and the granted flag of a loaded agreement.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState

internal class HandleLoadingSetAgreement(
    private val logic: Me2MeTransferToAnotherBankAcceptanceBusinessLogic,
    private val loading: ContentState.Loading,
    private val state: AgreementAction
) {
    /**
     * The state must be an AgreementLoaded action, or the cast throws ClassCastException.
     */
    suspend operator fun invoke(): AgreementAction = logic.interactor.showConfirmation(
        params = loading.params,
        isGranted = (state as AgreementAction.AgreementLoaded).isGranted
    )
}
