/*
 * Bookmarks the current article via the interactor, passing its URL, page title and shop id from
 * content.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction

internal suspend fun ShoppingWebViewBusinessLogic.addContentToBookmark(content: ArticleState.Content): ShopAction = interactor.addArticleToBookmark(content.articleUrl, content.pageTitle, content.shop.id)
