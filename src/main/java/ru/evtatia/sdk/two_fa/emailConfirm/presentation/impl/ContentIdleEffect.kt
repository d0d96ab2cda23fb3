/*
 * Emits the Idle effect through logic.showEffect and returns no action.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmEffect

internal suspend fun contentIdleEffect(logic: EmailConfirmBusinessLogic) {
    logic.showEffect(EmailConfirmEffect.Idle)
}
