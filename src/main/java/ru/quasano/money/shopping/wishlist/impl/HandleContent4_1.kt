package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction
import app.article.presentation.ArticleState
import ru.evtatia.sdk.march.Reducer

/**
 * Same pattern as the Content handlers, but for the ContentWithProgress state.
 */
internal suspend fun WishlistBusinessLogic.showContentWithProgress(scope: Reducer.ReducerScope<ArticleState.ContentWithProgress, ArticleAction>): ArticleAction {
    return showState(scope.state)
}
