package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction
import app.article.presentation.ArticleState
import ru.evtatia.sdk.march.f_2

/**
 * Same as the error variant but bound to Content, returning the action that showState produces.
 */
internal suspend fun WishlistBusinessLogic.showContentProgress(
    reducerScope: f_2.a_2<ArticleState.Content, ArticleAction>
): ArticleAction = showState(reducerScope.c())
