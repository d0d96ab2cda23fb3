/*
 * Suspending call that shows a ShowNextStep effect carrying the stored action's process; the
 * action must be ConfirmEmailSuccess, or the cast throws ClassCastException.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ShowNextStepEffectLambda(
    private val logic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action
) {
    suspend operator fun invoke() {
        logic.showEffect(
            EmailConfirm.Effect.ShowNextStep(
                (action as EmailConfirm.Action.ConfirmEmailSuccess).process
            )
        )
    }
}
