/*
 * Emits the same Complete effect as the content path and returns no action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmEffect

internal suspend fun SmsConfirmBusinessLogic.showErrorComplete() {
    showEffect(SmsConfirmEffect.Complete)
}
