/*
 * Suspending call that passes the stored action to interactor.confirmEmailForgot; the action must
 * be Action.Forgot, or the cast throws ClassCastException.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ConfirmForgotLambda(
    private val logic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action
) {
    suspend operator fun invoke() =
        logic.interactor.confirmEmailForgot(action as EmailConfirm.Action.Forgot)
}
