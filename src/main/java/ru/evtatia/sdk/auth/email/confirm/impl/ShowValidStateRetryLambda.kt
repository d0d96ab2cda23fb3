/*
 * Suspending call that passes scope.c() from a Valid-state scope to logic.showState, with the same
 * body as ShowValidStateLambda.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ShowValidStateRetryLambda(
    private val logic: EmailConfirmBusinessLogic,
    private val scope: ru.evtatia.sdk.march.f_2.a_2<EmailConfirm.State.Valid, EmailConfirm.Action>
) {
    suspend operator fun invoke() = logic.showState(scope.c())
}
