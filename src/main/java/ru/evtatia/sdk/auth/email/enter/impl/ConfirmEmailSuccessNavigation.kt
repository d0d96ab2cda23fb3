/*
 * Emits a next-registration-step effect that carries the process from a confirmed-email action.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class ConfirmEmailSuccessNavigation(
    private val businessLogic: EmailEnterBusinessLogic,
    private val action: EmailEnter.Action
) {
    suspend operator fun invoke() {
        // Any action other than ConfirmEmailSuccess makes the cast throw ClassCastException.
        businessLogic.showEffect(
            EmailEnter.Effect.ShowNextRegistrationStep(
                process = (action as EmailEnter.Action.ConfirmEmailSuccess).process
            )
        )
    }
}
