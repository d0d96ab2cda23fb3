/*
 * Emits a next-registration-step effect that carries the process from a successful
 * email-registration send action.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class EmailRegistrationSuccessNavigation(
    private val businessLogic: EmailEnterBusinessLogic,
    private val action: EmailEnter.Action
) {
    suspend operator fun invoke() {
        // Any action other than SendEmailRegistrationSuccess makes the cast throw
        // ClassCastException.
        businessLogic.showEffect(
            EmailEnter.Effect.ShowNextRegistrationStep(
                (action as EmailEnter.Action.SendEmailRegistrationSuccess).process
            )
        )
    }
}
