/*
 * Emits a ShowNativeArticleDetails effect for the wishlist item id carried by the matching action.
 */
package app.article.presentation

import ru.quasano.money.shopping.wishlist.impl.WishlistBusinessLogic
import app.article.presentation.ArticleAction
import app.article.presentation.ArticleEffect

internal suspend fun WishlistBusinessLogic.showNativeArticleDetails(action: ArticleAction) {
    showEffect(
        ArticleEffect.ShowNativeArticleDetails(
            (action as ArticleAction.ShowNativeArticleDetails).wishlistItemId
        )
    )
}
