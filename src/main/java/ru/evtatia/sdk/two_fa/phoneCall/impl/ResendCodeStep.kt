package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal class ResendCodeStep(
    private val logic: PhoneCallBusinessLogic,
    private val action: PhoneCallAction,
    private val state: PhoneCallState.Content
) {

    suspend operator fun invoke(): PhoneCallAction {
        val interactor = logic.interactor
        // The action must be PhoneCallAction.CodeChanged; other actions make this cast throw
        // ClassCastException.
        val processId = (action as PhoneCallAction.CodeChanged).code
        // Resending uses the resend session, not the confirm session.
        val session = state.session.resendSession

        return interactor.resendCode(processId = processId, session = session)
    }
}
