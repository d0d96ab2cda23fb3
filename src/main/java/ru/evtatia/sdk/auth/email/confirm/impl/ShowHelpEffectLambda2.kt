/*
 * Emits the same ShowHelp effect as ShowHelpEffect through the business logic, with no action or
 * state input.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ShowHelpEffectLambda2(
    private val businessLogic: EmailConfirmBusinessLogic,
) {

    suspend operator fun invoke() {
        businessLogic.showEffect(EmailConfirm.Effect.ShowHelp)
    }
}
