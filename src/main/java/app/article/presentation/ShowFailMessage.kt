/*
 * Wraps the failure carried by a ResultFailure action in a FailMessage effect and emits it.
 */
package app.article.presentation

import ru.quasano.money.shopping.wishlist.impl.WishlistBusinessLogic
import app.article.presentation.ArticleAction
import app.article.presentation.ArticleEffect

internal suspend fun WishlistBusinessLogic.showFailMessage(action: ArticleAction) {
    // Any other action subtype makes the cast throw ClassCastException.
    showEffect(ArticleEffect.FailMessage((action as ArticleAction.ResultFailure).failure))
}
