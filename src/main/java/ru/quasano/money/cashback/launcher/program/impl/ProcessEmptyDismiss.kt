/*
 * Hands LoyaltyProgramEffect.Dismiss to showEffect and, unlike the loaders, returns no follow-up
 * action.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramEffect

internal suspend fun LoyaltyProgramLauncherBusinessLogic.processEmptyDismiss() {
    showEffect(LoyaltyProgramEffect.Dismiss)
}
