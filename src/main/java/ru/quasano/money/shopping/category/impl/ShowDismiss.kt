/*
 * Hands the logic a Dismiss action as an effect; it needs no event.
 */
package ru.quasano.money.shopping.category.impl

import shop.state.ShopInfoAction

internal class ShowDismiss(
    private val logic: CategoryBusinessLogic
) {
    suspend operator fun invoke() = logic.showEffect(ShopInfoAction.Dismiss)
}
