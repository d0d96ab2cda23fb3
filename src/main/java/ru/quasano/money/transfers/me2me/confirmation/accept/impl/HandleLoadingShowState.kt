package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementState
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.f_2

/**
 * Shows the content state produced by the scope once loading finishes.
 */
internal class HandleLoadingShowState(
    private val logic: Me2MeTransferToAnotherBankAcceptanceBusinessLogic,
    private val scope: f_2.a_2<ContentState.Content, AgreementState>
) {
    suspend operator fun invoke(): AgreementState = logic.showStateFunction(scope.c())
}
