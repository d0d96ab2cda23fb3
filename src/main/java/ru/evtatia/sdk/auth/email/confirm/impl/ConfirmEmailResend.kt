/*
 * Passes the stored action to the interactor's email resend call.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ConfirmEmailResend(
    private val logic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action
) {

    /**
     * The action must be Retry, or the cast throws ClassCastException.
     */
    suspend operator fun invoke() = logic.interactor.confirmEmailResend(action as EmailConfirm.Action.Retry)

}
