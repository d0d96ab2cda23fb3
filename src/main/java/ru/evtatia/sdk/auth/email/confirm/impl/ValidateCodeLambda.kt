/*
 * Suspending call that passes the Progress state's code and secretLength to
 * interactor.validateCode and returns that call's result.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ValidateCodeLambda(
    private val logic: EmailConfirmBusinessLogic,
    private val progress: EmailConfirm.State.Progress
) {
    suspend operator fun invoke() =
        logic.interactor.validateCode(progress.code, progress.secretLength)
}
