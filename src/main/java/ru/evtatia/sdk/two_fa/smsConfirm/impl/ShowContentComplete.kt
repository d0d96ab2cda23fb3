/*
 * Emits the Complete effect from content handling and returns no action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmEffect

internal suspend  fun SmsConfirmBusinessLogic.showContentComplete() {
    showEffect(SmsConfirmEffect.Complete)
}
