/*
 * Suspending call that passes the Invalid-state scope's c() result to logic.showState; its body is
 * the same as ShowInvalidStateRetryLambda's.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ShowInvalidStateLambda(
    private val logic: EmailConfirmBusinessLogic,
    private val scope: ru.evtatia.sdk.march.f_2.a_2<EmailConfirm.State.Invalid, EmailConfirm.Action>
) {
    suspend operator fun invoke() = logic.showState(scope.c())
}
