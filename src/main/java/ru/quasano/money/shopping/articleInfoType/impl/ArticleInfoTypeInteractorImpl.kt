package ru.quasano.money.shopping.articleInfoType.impl

import app.articles.state.ArticleLoadState
import app.wallet.status.WalletStatusFetcher
import app.wallet.status.WalletStatusMapper
import shopping2.ShoppingNavigator

/**
 * Supplies the wallet status by loading offers through the navigator.
 */
class ArticleInfoTypeInteractorImpl(
    private val integration: ShoppingNavigator
) : WalletStatusFetcher {
    /**
     * Failures from loadOffers are not caught here.
     */
    override suspend fun fetchStatus(): ArticleLoadState = WalletStatusMapper.toStatus(integration.loadOffers())
}
