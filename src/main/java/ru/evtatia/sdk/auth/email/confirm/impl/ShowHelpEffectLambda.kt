/*
 * Suspending call that sends the fixed ShowHelp effect through logic.showEffect; it needs no
 * action or state.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ShowHelpEffectLambda(
    private val logic: EmailConfirmBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(EmailConfirm.Effect.ShowHelp)
    }
}
