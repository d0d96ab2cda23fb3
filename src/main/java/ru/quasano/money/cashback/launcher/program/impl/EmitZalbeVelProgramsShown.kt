package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect

internal suspend fun LoyaltyProgramLauncherBusinessLogic.emitZalbeVelProgramsShown(
    action: LoyaltyProgramAction
) {
    // The cast throws ClassCastException unless the action is ZalbeVelPrograms; its
    // loyaltyProgramType goes into the effect.
    showEffect(LoyaltyProgramEffect.ZalbeVelPrograms((action as LoyaltyProgramAction.ZalbeVelPrograms).loyaltyProgramType))
}
