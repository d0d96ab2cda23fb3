/*
 * Adapts AccountProvider and UrlOpener to the CardOrderProvider contract. Each getOrderInfo call
 * creates a new WebFlowDelegate, and listenAccount passes only the account id of each observed
 * account to the caller's block.
 */
package ru.quasano.money.di

import account.AccountProvider
import account.observeAccount
import app.ui.links.UrlClickHandler
import cardorder.api.CardOrderProvider
import app.resources.third.UrlOpener
import app.webflow.WebFlowDelegate

class ShowcaseScreenIntegrationModule {

    fun provideShowcaseScreenIntegration(
        accountProvider: AccountProvider,
        webManager: UrlOpener
    ): CardOrderProvider = object : CardOrderProvider {
        override fun getOrderInfo(): UrlClickHandler = WebFlowDelegate(webManager)
        override fun getCardInfo(): AccountProvider = accountProvider
        override fun listenAccount(block: (String) -> Unit) {
            accountProvider.observeAccount {
                block(it.accountId)
            }
        }
    }
}
