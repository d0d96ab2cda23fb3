/*
 * Turns an OpenOTPPushCode action into a dialog effect that carries the action's push message and
 * confirmation code.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerEffect

internal class OtpPushCodeEffect(private val logic: InformerEntryPointBusinessLogic, private val action: InformerAction) {
    suspend operator fun invoke(): Unit {
        // The caller must pass an OpenOTPPushCode action; any other action type throws
        // ClassCastException here.
        val openOtp = action as InformerAction.OpenOTPPushCode
        return logic.showEffect(InformerEffect.ShowOTPPushCodeDialog(
            openOtp.pushMessage,
            openOtp.confirmationCode
        ))
    }
}
