/*
 * Turns a successful shop-info load into an OpenShopInfo effect that carries the loaded shop.
 */
package app.article.presentation

import ru.quasano.money.shopping.wishlist.impl.WishlistBusinessLogic
import app.article.presentation.ArticleAction
import app.article.presentation.ArticleEffect

internal suspend fun WishlistBusinessLogic.openShopInfo(action: ArticleAction) {
    // Only a LoadShopInfoSuccess action is accepted; other subtypes make the cast throw
    // ClassCastException.
    showEffect(ArticleEffect.OpenShopInfo((action as ArticleAction.LoadShopInfoSuccess).shop))
}
