package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor

/**
 * Emits SeldaDor.Idle as a one-off effect; no state value is returned.
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.showIdleEffect() {
    showEffect(SeldaDor.Idle)
}
