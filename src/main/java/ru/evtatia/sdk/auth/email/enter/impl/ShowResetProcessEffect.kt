/*
 * Emits the fixed ResetProcess effect through the business logic; it reads no action or state.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class ShowResetProcessEffect(
    private val logic: EmailEnterBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(EmailEnter.Effect.ResetProcess)
    }
}
