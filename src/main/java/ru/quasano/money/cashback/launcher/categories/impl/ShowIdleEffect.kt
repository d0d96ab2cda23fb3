/*
 * Sends the constant SeldaDor.Idle effect through the business logic and returns nothing.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor

internal class ShowIdleEffect(private val logic: LoyaltyCategoriesLauncherBusinessLogic) {

    suspend fun invoke() {
        logic.showEffect(SeldaDor.Idle)
    }
}
