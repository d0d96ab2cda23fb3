/*
 * Asks the interactor to load loyalty programs for the selected state's current program and
 * returns the resulting action as is.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState

internal suspend fun LoyaltyProgramLauncherBusinessLogic.loadCurrentProgramForSelected(
    state: LoyaltyProgramLauncherState.LoyaltyProgramSelected
): LoyaltyProgramAction {
    return interactor.loadLoyaltyPrograms(state.currentLoyaltyProgram)
}
