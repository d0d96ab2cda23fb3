/*
 * Emits a SeldaDor.ChooseCategories effect from a CategoriesState.Content, carrying only its
 * hasChoosableCategories flag; unlike the state functions, nothing is returned.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor
import ru.quasano.money.cashback.launcher.categories.CategoriesState

internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.showChooseCategoriesEffect(content: CategoriesState.Content) {
    showEffect(
        SeldaDor.ChooseCategories(
            hasChoosableCategories = content.hasChoosableCategories
        )
    )
}
