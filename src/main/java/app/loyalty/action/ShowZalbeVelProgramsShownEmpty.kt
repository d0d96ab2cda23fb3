package app.loyalty.action

import app.loyalty.action.LoyaltyProgramEffect

/**
 * Passes null as the program type, unlike the variant that reads it from the action.
 */
internal suspend fun LoyaltyProgramLauncherBusinessLogic.showZalbeVelProgramsShownEmpty() {
    return showEffect(LoyaltyProgramEffect.ZalbeVelProgramsShown(null))
}
