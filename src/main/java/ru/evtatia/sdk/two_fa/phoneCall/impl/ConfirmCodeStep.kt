/*
 * Takes the code from a ConfirmCode action and passes it to the interactor, together with the
 * Confirm state's process id and attempts left, then returns the action the interactor produces.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal class ConfirmCodeStep(
    private val logic: PhoneCallBusinessLogic,
    private val state: PhoneCallState.Confirm,
    private val action: PhoneCallAction
) {

    suspend operator fun invoke(): PhoneCallAction {
        val interactor = logic.interactor
        val processId = state.processId
        // This cast throws unless the action is ConfirmCode.
        val code = (action as PhoneCallAction.ConfirmCode).code

        return interactor.confirmCode(processId = processId, code = code, attemptsLeft = state.session.attemptsLeft)
    }
}
