package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.InformerEffect

internal suspend fun InformerEntryPointBusinessLogic.handleMultiContent13(action: InformerAction) {
    // The cast throws ClassCastException for any action other than OpenOTPPushCode; both fields
    // pass through.
    action as InformerAction.OpenOTPPushCode
    showEffect(InformerEffect.ShowOtpPushCodeDialog(action.pushMessage, action.confirmationCode))
}
