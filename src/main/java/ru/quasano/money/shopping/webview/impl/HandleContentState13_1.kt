/*
 * Feeds scope.c() from a Content-state scope into showState and returns that call's ShopAction.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction
import ru.evtatia.sdk.march.f_2

internal suspend fun ShoppingWebViewBusinessLogic.handleContentState13_1(scope: f_2.a_2<ArticleState.Content, ShopAction>): ShopAction = showState(scope.c())
