/*
 * Wraps the failure carried by a TechnicalFailed action in a ShowFailure effect and emits it
 * through showEffect.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmEffect

internal suspend fun SmsConfirmBusinessLogic.showTechnicalFailureEffect(action: SmsConfirmAction.TechnicalFailed) {
    showEffect(SmsConfirmEffect.ShowFailure(failure = action.failure))
}
