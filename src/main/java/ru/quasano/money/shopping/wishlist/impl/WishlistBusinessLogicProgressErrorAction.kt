/*
 * Hands the value from the Error-bound scope's c() to showState and returns its result.
 */
package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction
import app.article.presentation.ArticleState
import ru.evtatia.sdk.march.f_2

internal suspend fun WishlistBusinessLogic.showErrorProgress(
    reducerScope: f_2.a_2<ArticleState.Error, ArticleAction>
) = showState(reducerScope.c())
