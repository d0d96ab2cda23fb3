/*
 * Emits the Cancel effect through showEffect; it takes no input and returns nothing.
 */
package app.article.presentation

import ru.quasano.money.shopping.wishlist.impl.WishlistBusinessLogic
import app.article.presentation.ArticleEffect

internal suspend fun WishlistBusinessLogic.cancelEffect() {
    showEffect(ArticleEffect.Cancel)
}
