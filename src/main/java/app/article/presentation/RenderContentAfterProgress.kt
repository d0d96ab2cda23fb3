/*
 * Passes the Content state obtained from scope.c() to showState and returns the action that
 * showState yields.
 */
package app.article.presentation

import ru.quasano.money.shopping.wishlist.impl.WishlistBusinessLogic
import app.article.presentation.ArticleAction
import app.article.presentation.ArticleState
import ru.evtatia.sdk.march.f_2

internal suspend fun WishlistBusinessLogic.renderContentAfterProgress(
    scope: f_2.a_2<ArticleState.Content, ArticleAction>
): ArticleAction {
    return showState(scope.c())
}
