/*
 * Supplies wallet status to the article info reducer by loading offers through the shopping
 * navigator and mapping them to an action with WalletStatusMapper.
 */
package ru.quasano.money.shopping.articleInfoType.impl

import app.articles.state.ArticleInfoTypeAction
import app.wallet.status.WalletStatusFetcher
import app.wallet.status.WalletStatusMapper
import shopping2.ShoppingNavigator

class ArticleInfoTypeInteractorImpl(
    private val integration: ShoppingNavigator
) : WalletStatusFetcher {
    override suspend fun fetchStatus(): ArticleInfoTypeAction = WalletStatusMapper.toStatus(integration.loadOffers())
}
