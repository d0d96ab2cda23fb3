/*
 * Emits a ShowCurrentProgramDetails effect that carries the current loyalty program from a
 * LoyaltyProgramChanged state.
 */
package app.loyalty.action

import app.loyalty.action.LoyaltyProgramEffect
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.quasano.money.cashback.launcher.program.impl.LoyaltyProgramLauncherBusinessLogic

/**
 * The parameter is a launcher state, not an action. The function returns no action of its own.
 */
internal suspend fun LoyaltyProgramLauncherBusinessLogic.showCurrentProgramDetails(
        action: LoyaltyProgramLauncherState.LoyaltyProgramChanged
) {
    showEffect(LoyaltyProgramEffect.ShowCurrentProgramDetails(action.currentLoyaltyProgram))
}
