/*
 * Private suspend helper passing c() of an EmptyShop scope to the business logic's showState.
 */
package ru.quasano.money.shopping.webview.impl

import ru.evtatia.sdk.march.f_2
import app.article.state.ArticleState
import app.article.state.ShopAction

private suspend fun ShoppingWebViewBusinessLogic.showStateAction(scope: f_2.a_2<ArticleState.EmptyShop, ShopAction>) =
    showState(scope.c())
