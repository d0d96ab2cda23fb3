/*
 * Suspending call that passes scope.c() from an Invalid-state scope to logic.showState, with the
 * same body as ShowInvalidStateLambda.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ShowInvalidStateRetryLambda(
    private val logic: EmailConfirmBusinessLogic,
    private val scope: ru.evtatia.sdk.march.f_2.a_2<EmailConfirm.State.Invalid, EmailConfirm.Action>
) {
    suspend operator fun invoke() = logic.showState(scope.c())
}
