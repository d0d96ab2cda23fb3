package app.loyalty.action

import app.loyalty.action.LoyaltyProgramAction

/**
 * Only valid for SetCashbackEnabled; any other action throws ClassCastException on the cast.
 */
internal suspend fun LoyaltyProgramLauncherBusinessLogic.loadProgramByTypeAction(action: LoyaltyProgramAction): LoyaltyProgramAction {
    return interactor.loadProgramByType((action as LoyaltyProgramAction.SetCashbackEnabled).programType)
}
