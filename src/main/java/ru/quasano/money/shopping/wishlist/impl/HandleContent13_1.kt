package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction
import app.article.presentation.ArticleEffect

/**
 * Only emits a one-off effect and returns no follow-up action; needs an
 * ArticleAction.LoadShopInfoSuccess.
 */
internal suspend fun WishlistBusinessLogic.openShopInfoEffect(action: ArticleAction) {
    showEffect(ArticleEffect.OpenShopInfo((action as ArticleAction.LoadShopInfoSuccess).shop))
}
