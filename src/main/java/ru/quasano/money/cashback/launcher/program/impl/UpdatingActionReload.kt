/*
 * Emits LoyaltyProgramEffect.Reload through showEffect; it takes no input and returns nothing.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramEffect

internal suspend fun LoyaltyProgramLauncherBusinessLogic.updatingActionReload() {
    showEffect(LoyaltyProgramEffect.Reload)
}
