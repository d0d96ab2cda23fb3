/*
 * Turns a ProcessContent state into a ChooseCategories effect sent through showEffect.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor
import ru.quasano.money.cashback.launcher.categories.CategoriesState

/**
 * Only the hasChoosableCategories flag from the state is passed on.
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.emitChooseCategories(
    state: CategoriesState.ProcessContent
) = showEffect(
    SeldaDor.ChooseCategories(state.hasChoosableCategories)
)
