/*
 * Forwards scope.c() of a Content-state scope to showState, returning the ShopAction that call
 * produces.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction
import ru.evtatia.sdk.march.f_2

internal suspend fun ShoppingWebViewBusinessLogic.handleContentState2_2(scope: f_2.a_2<ArticleState.Content, ShopAction>): ShopAction = showState(scope.c())
