/*
 * Shows a state by handing the value of scope.c() to the business logic's showStateFunction, then
 * returns the action that call produces.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.f_2

internal class HandleErrorShowState(
    private val logic: Me2MeTransferToAnotherBankAcceptanceBusinessLogic,
    private val scope: f_2.a_2<ContentState.Loading, AgreementAction>
) {
    suspend operator fun invoke(): AgreementAction = logic.showStateFunction(scope.c())
}
