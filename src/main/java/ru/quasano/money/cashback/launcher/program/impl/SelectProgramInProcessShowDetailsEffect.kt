/*
 * Turns a ShowProgramDetails action into the matching effect carrying its dialog and sends it
 * through showEffect.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect

private class SelectProgramInProcessShowDetailsEffect(
    private val logic: LoyaltyProgramLauncherBusinessLogic,
    private val action: LoyaltyProgramAction
) {
    suspend operator fun invoke() {
        // Precondition: the action must be ShowProgramDetails, or the cast throws
        // ClassCastException; destructuring takes its first component.
        val (dialog) = action as LoyaltyProgramAction.ShowProgramDetails
        logic.showEffect(LoyaltyProgramEffect.ShowProgramDetails(dialog))
    }
}
