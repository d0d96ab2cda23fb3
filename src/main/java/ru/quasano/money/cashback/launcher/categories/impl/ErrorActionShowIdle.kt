package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor

/**
 * Отправляет эффект [SeldaDor.Idle] при обработке ошибки
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.errorActionShowIdle() {
    // Sends the shared Idle instance as an effect; this function returns nothing and produces no
    // new state.
    showEffect(SeldaDor.Idle)
}
