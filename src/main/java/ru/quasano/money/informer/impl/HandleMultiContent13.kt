/*
 * Emits the OTP push-code dialog effect from an OpenOTPPushCode action's message and code.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerEffect

internal suspend fun InformerEntryPointBusinessLogic.showOtpPushCodeDialog(action: InformerAction) {
    // Any other action subtype throws ClassCastException here.
    action as InformerAction.OpenOTPPushCode
    showEffect(InformerEffect.ShowOTPPushCodeDialog(action.pushMessage, action.confirmationCode))
}
