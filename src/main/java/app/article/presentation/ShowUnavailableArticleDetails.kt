/*
 * Emits a ShowUnavailableArticleDetails effect for the wishlist item id carried by the matching
 * action.
 */
package app.article.presentation

import ru.quasano.money.shopping.wishlist.impl.WishlistBusinessLogic
import app.article.presentation.ArticleAction
import app.article.presentation.ArticleEffect

internal suspend fun WishlistBusinessLogic.showUnavailableArticleDetails(action: ArticleAction) {
    // The action must be ShowUnavailableArticleDetails; any other subtype makes the cast throw
    // ClassCastException.
    showEffect(
        ArticleEffect.ShowUnavailableArticleDetails((action as ArticleAction.ShowUnavailableArticleDetails).wishlistItemId)
    )
}
