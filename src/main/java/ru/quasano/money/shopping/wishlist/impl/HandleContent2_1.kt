package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction
import app.article.presentation.ArticleState
import ru.evtatia.sdk.march.Reducer

/**
 * Re-publishes the current Content state unchanged and returns the action that showState yields.
 */
internal suspend fun WishlistBusinessLogic.handleContent2_1(scope: Reducer.ReducerScope<ArticleState.Content, ArticleAction>): ArticleAction {
    return showState(scope.state)
}
