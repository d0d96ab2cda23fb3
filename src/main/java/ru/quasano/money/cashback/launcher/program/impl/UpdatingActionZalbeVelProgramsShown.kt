package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect

/**
 * Casts unchecked, so any action other than ZalbeVelPrograms throws ClassCastException instead
 * of emitting an effect.
 */
internal suspend fun LoyaltyProgramLauncherBusinessLogic.updatingActionZalbeVelProgramsShown(action: LoyaltyProgramAction) {
    showEffect(
        LoyaltyProgramEffect.ZalbeVelPrograms(
            (action as LoyaltyProgramAction.ZalbeVelPrograms).loyaltyProgramType
        )
    )
}
