/*
 * Passes scope.c() of an Error-state scope to showState and returns the ShopAction it yields.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction
import ru.evtatia.sdk.march.f_2

internal suspend fun ShoppingWebViewBusinessLogic.handleContentState1_1(scope: f_2.a_2<ArticleState.Error, ShopAction>): ShopAction = showState(scope.c())
