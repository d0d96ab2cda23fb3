package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction
import app.article.presentation.ArticleEffect

/**
 * Shows the failure as a one-off effect, leaving state untouched; the action must be
 * ArticleAction.ResultFailure.
 */
internal suspend fun WishlistBusinessLogic.failMessageEffect(action: ArticleAction) {
    showEffect(ArticleEffect.FailMessage((action as ArticleAction.ResultFailure).failure))
}
