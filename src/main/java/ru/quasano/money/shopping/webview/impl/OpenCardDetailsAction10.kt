/*
 * Looks up an updated card offer through the interactor for the action's card id.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopAction

internal class UpdateCardDetailsAction(
    private val logic: ShoppingWebViewBusinessLogic,
    private val action: ShopAction
) {
    suspend operator fun invoke(): ShopAction = logic.interactor.updateCardOffer(
        (action as ShopAction.UpdateCardDetails).cardId
    )
}
