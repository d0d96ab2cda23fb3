/*
 * Emits a ShowCurrentProgramDetails effect built from the current loyalty program of a
 * LoyaltyProgramSelectedUpdating state.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramEffect
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState

internal suspend fun LoyaltyProgramLauncherBusinessLogic.updatingActionShowCurrentProgramDetails(action: LoyaltyProgramLauncherState.LoyaltyProgramSelectedUpdating) {
    // Builds the same effect as selectedActionShowCurrentProgramDetails, but reads it from the
    // updating state.
    showEffect(LoyaltyProgramEffect.ShowCurrentProgramDetails(action.currentLoyaltyProgram))
}
