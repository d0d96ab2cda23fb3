/*
 * Emits a ShowProgramDetails effect built from the dialog held by a ShowProgramDetails action.
 */
package app.loyalty.action

import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect
import ru.quasano.money.cashback.launcher.program.impl.LoyaltyProgramLauncherBusinessLogic

internal suspend fun LoyaltyProgramLauncherBusinessLogic.showProgramDetailsEffect(action: LoyaltyProgramAction) {
    // Any action other than ShowProgramDetails throws ClassCastException before the effect is
    // shown.
    return showEffect(LoyaltyProgramEffect.ShowProgramDetails((action as LoyaltyProgramAction.ShowProgramDetails).dialog))
}
