/*
 * Extension on the launcher business logic that emits LoyaltyProgramEffect.Dismiss through
 * showEffect and returns nothing.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramEffect

internal suspend fun LoyaltyProgramLauncherBusinessLogic.selectedActionDismiss() {
    showEffect(LoyaltyProgramEffect.Dismiss)
}
