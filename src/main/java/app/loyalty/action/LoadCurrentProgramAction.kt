/*
 * Loads the current loyalty program by asking the interactor whether cashback is enabled and
 * returning the resulting action.
 */
package app.loyalty.action

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.impl.LoyaltyProgramLauncherBusinessLogic

internal suspend fun LoyaltyProgramLauncherBusinessLogic.loadCurrentProgramAction(): LoyaltyProgramAction {
    return interactor.checkCashbackEnabled()
}
