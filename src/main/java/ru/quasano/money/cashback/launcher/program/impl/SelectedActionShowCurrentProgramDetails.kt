/*
 * Emits a ShowCurrentProgramDetails effect that carries the current loyalty program taken from a
 * LoyaltyProgramSelected state.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramEffect
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState

internal suspend fun LoyaltyProgramLauncherBusinessLogic.selectedActionShowCurrentProgramDetails(action: LoyaltyProgramLauncherState.LoyaltyProgramSelected) {
    // Only currentLoyaltyProgram is read from the given state.
    showEffect(LoyaltyProgramEffect.ShowCurrentProgramDetails(action.currentLoyaltyProgram))
}
