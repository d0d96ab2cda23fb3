/*
 * Wraps the failure from a TechnicalFailure action in a ShowFailure effect and emits it through
 * logic.showEffect.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmEffect

internal suspend fun confirmStateShowFailure(
    logic: EmailConfirmBusinessLogic,
    action: EmailConfirmAction,
) {
    logic.showEffect(
        EmailConfirmEffect.ShowFailure(
            (action as EmailConfirmAction.TechnicalFailure).failure
        )
    )
}
