/*
 * Emits the NavigateBack effect through the business logic's showEffect.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmEffect

internal suspend fun SmsConfirmBusinessLogic.showNavigateBackEffect() {
    showEffect(SmsConfirmEffect.NavigateBack)
}
