/*
 * Sends LoyaltyProgramEffect.Reload through showEffect; it takes no action or state.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramEffect

internal suspend fun LoyaltyProgramLauncherBusinessLogic.emitReloadEffect() {
    showEffect(LoyaltyProgramEffect.Reload)
}
