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
        val code = (action as PhoneCallAction.CodeChanged).code
        // The typed code is checked against the code length of the session on screen.
        return interactor.checkCodeLength(code = code, codeLength = state.session.codeLength)
    }
}
