/*
 * Sends the Finish effect through the business logic's showEffect when invoked and returns no
 * action.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramEffect

private class SelectProgramInProcessFinishEffect(
    private val logic: LoyaltyProgramLauncherBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(LoyaltyProgramEffect.Finish)
    }
}
