/*
 * When invoked, returns the action produced by the logic's interactor call checkCashbackEnabled,
 * so the reducer can dispatch it next.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction

private class SelectProgramInProcessLoadCurrentProgram(
    private val logic: LoyaltyProgramLauncherBusinessLogic
) {
    suspend operator fun invoke(): LoyaltyProgramAction = logic.interactor.checkCashbackEnabled()
}
