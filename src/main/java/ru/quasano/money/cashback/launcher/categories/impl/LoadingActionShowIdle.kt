/*
 * Emits the Idle effect through showEffect and returns nothing to the caller.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor

/**
 * Отправляет эффект [SeldaDor.Idle]
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadingActionShowIdle() {
    showEffect(SeldaDor.Idle)
}
