/*
 * Posts a page view through the interactor using the action's URL and title plus the content's
 * shop id.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction

internal suspend fun ShoppingWebViewBusinessLogic.reportPageView(action: ShopAction.PageMatchesMask, content: ArticleState.Content): ShopAction = interactor.postViewWeb(action.pageUrl, action.pageTitle, content.shop.id)
