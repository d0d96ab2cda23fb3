/*
 * Turns a ForgotEmailSuccess action into a ShowNextStep effect that carries that action's process,
 * and emits it through the business logic.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ShowNextStepOnForgotSuccess(
    private val businessLogic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action,
) {

    /**
     * If action is any other Action subtype, the cast throws ClassCastException.
     */
    suspend operator fun invoke() {
        businessLogic.showEffect(
                EmailConfirm.Effect.ShowNextStep((action as EmailConfirm.Action.ForgotEmailSuccess).process)
        )
    }
}
