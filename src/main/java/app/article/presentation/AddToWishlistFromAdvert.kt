/*
 * Adds the advert's article to the wishlist through interactor, using the advert's article and
 * shop ids, and returns the action that call yields.
 */
package app.article.presentation

import ru.quasano.money.shopping.wishlist.impl.WishlistBusinessLogic
import app.article.presentation.ArticleAction

internal suspend fun WishlistBusinessLogic.addToWishlistFromAdvert(action: ArticleAction): ArticleAction {
    // The action must be an OpenAdvertInfo; any other subtype makes this cast throw
    // ClassCastException.
    val open = (action as ArticleAction.OpenAdvertInfo)
    return interactor.addToWishlist(articleId = open.articleId, shopId = open.shopId)
}
