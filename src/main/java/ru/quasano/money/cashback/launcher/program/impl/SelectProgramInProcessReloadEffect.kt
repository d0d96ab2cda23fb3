/*
 * Sends the Reload effect through the business logic's showEffect when invoked and returns no
 * action.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramEffect

private class SelectProgramInProcessReloadEffect(
    private val logic: LoyaltyProgramLauncherBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(LoyaltyProgramEffect.Reload)
    }
}
