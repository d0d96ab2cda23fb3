/*
 * Emits a ShowNextStep effect carrying the process taken from a SendEmailSuccess action; any other
 * action type makes the cast throw ClassCastException.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class ShowNextStepEffect(
    private val logic: EmailEnterBusinessLogic,
    private val action: EmailEnter.Action
) {
    suspend operator fun invoke() {
        logic.showEffect(
            EmailEnter.Effect.ShowNextStep(
                process = (action as EmailEnter.Action.SendEmailSuccess).process
            )
        )
    }
}
