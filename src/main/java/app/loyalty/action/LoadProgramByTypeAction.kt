/*
 * Asks the interactor to load a loyalty program of the type carried by a SetCashbackEnabled
 * action.
 */
package app.loyalty.action

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.impl.LoyaltyProgramLauncherBusinessLogic

internal suspend fun LoyaltyProgramLauncherBusinessLogic.loadProgramByTypeAction(action: LoyaltyProgramAction): LoyaltyProgramAction {
    // The action must be SetCashbackEnabled; any other action throws ClassCastException before the
    // interactor is called.
    return interactor.loadProgramByType((action as LoyaltyProgramAction.SetCashbackEnabled).programType)
}
