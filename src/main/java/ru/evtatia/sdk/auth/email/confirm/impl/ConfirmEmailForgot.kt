/*
 * Passes the stored action to the interactor's forgot-email confirmation call.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ConfirmEmailForgot(
    private val logic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action
) {

    /**
     * The action must be Forgot, or the cast throws ClassCastException.
     */
    suspend operator fun invoke() = logic.interactor.confirmEmailForgot(action as EmailConfirm.Action.Forgot)

}
