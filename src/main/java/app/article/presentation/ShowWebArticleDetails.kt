/*
 * Emits a ShowWebArticleDetails effect that carries the url and shop id from the matching action.
 */
package app.article.presentation

import ru.quasano.money.shopping.wishlist.impl.WishlistBusinessLogic
import app.article.presentation.ArticleAction
import app.article.presentation.ArticleEffect

internal suspend fun WishlistBusinessLogic.showWebArticleDetails(action: ArticleAction) {
    // Casting once means url and shopId both come from this one action; any other subtype makes
    // the cast throw ClassCastException.
    val web = (action as ArticleAction.ShowWebArticleDetails)
    showEffect(ArticleEffect.ShowWebArticleDetails(url = web.url, shopId = web.shopId))
}
