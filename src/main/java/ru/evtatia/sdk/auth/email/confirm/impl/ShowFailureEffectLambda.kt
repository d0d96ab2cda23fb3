/*
 * Suspending call that shows a ShowFailure effect built from the stored action's failure; the
 * action must be ConfirmEmailTechnicalError, or the cast throws ClassCastException.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ShowFailureEffectLambda(
    private val logic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action
) {
    suspend operator fun invoke() {
        logic.showEffect(
            EmailConfirm.Effect.ShowFailure(
                (action as EmailConfirm.Action.ConfirmEmailTechnicalError).failure
            )
        )
    }
}
