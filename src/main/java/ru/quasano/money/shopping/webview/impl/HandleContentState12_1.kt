/*
 * Resolves UpdateCardDetails by returning interactor.updateCardOffer for the action's cardId.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopAction

internal suspend fun ShoppingWebViewBusinessLogic.updateCardDetails(action: ShopAction.UpdateCardDetails): ShopAction = interactor.updateCardOffer(action.cardId)
