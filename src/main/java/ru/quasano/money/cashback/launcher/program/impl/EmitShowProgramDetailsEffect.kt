/*
 * Wraps the dialog of a ShowProgramDetails action in the matching effect and emits it through
 * showEffect.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect

internal suspend fun LoyaltyProgramLauncherBusinessLogic.emitShowProgramDetailsEffect(
    action: LoyaltyProgramAction
) {
    // The unchecked cast throws ClassCastException for any other action type.
    showEffect(LoyaltyProgramEffect.ShowProgramDetails((action as LoyaltyProgramAction.ShowProgramDetails).dialog))
}
