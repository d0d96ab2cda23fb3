package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect

/**
 * Unchecked cast: any action other than ZalbeVelPrograms throws ClassCastException here instead
 * of being ignored.
 */
internal suspend fun LoyaltyProgramLauncherBusinessLogic.processErrorShowZalbeVelPrograms(action: LoyaltyProgramAction) {
    showEffect(
        LoyaltyProgramEffect.ZalbeVelPrograms(
            loyaltyProgramType = (action as LoyaltyProgramAction.ZalbeVelPrograms).loyaltyProgramType
        )
    )
}
