/*
 * Asks the business logic to emit the ShowHelp effect, reading no action or state.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ShowHelpEffect(
    private val businessLogic: EmailConfirmBusinessLogic,
) {

    suspend operator fun invoke() {
        businessLogic.showEffect(EmailConfirm.Effect.ShowHelp)
    }
}
