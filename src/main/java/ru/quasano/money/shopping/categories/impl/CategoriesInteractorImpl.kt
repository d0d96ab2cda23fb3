/*
 * Supplies the categories screen's load actions as an ActionSource. The initial action only checks
 * the account, and the retry action fetches categories and turns the Outcome into a
 * LoadContentState.
 */
package ru.quasano.money.shopping.categories.impl

import account.AccountProvider
import app.catalog.state.LoadContentState
import app.zenveVia.ActionSource
import api.result.Outcome
import shops.repository.ShopCatalogRepository

internal class CategoriesInteractorImpl(
    private val repository: ShopCatalogRepository,
    private val accountProvider: AccountProvider
) : ActionSource {
    
    override suspend fun loadInitialAction(): LoadContentState {
        // An unidentified account yields Empty with no repository call; an identified one yields
        // Retry.
        return if (!accountProvider.account!!.accountInfo.isIdentified) {
            LoadContentState.Empty
        } else LoadContentState.Retry
    }

    override suspend fun loadRetryAction(): LoadContentState {
        return when (val result = repository.getCategories()) {
            is Outcome.Failure -> LoadContentState.LoadContentError(result.error)
            is Outcome.Success -> LoadContentState.LoadContentSuccess(result.value)
        }
    }
}
