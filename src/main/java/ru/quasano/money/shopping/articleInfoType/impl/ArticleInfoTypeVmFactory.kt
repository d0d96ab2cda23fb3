/*
 * Creates the article info view model: create ignores modelClass and always returns a
 * RuntimeViewModel over article content state, actions and effects, labelled "Article" and tied to
 * the given WalletStatusFetcher.
 */
package ru.quasano.money.shopping.articleInfoType.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.articles.state.ArticleContentState
import app.articles.state.ArticleInfoTypeAction
import app.articles.state.ArticleInfoTypeEffect
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import app.wallet.status.WalletStatusFetcher

class ArticleInfoTypeVmFactory(private val interactor: WalletStatusFetcher): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Needed because the RuntimeViewModel is cast to whatever T the caller requested.
        @Suppress("UNCHECKED_CAST")
        return RuntimeViewModel<ArticleContentState, ArticleInfoTypeAction, ArticleInfoTypeEffect>(
            "Article",
            {
                f_2(ArticleContentState.Loading) {
                    // shows the loading state, then requests the status
                    f { this@RuntimeViewModel.b()(c()) }
                    f { interactor.fetchStatus() }
                }
            },
            {
                // The business logic gets the same interactor that the initial block calls.
                ArticleInfoTypeBusinessLogic(b(), a(), c(), interactor)
            }
        ) as T
    }

    companion object
}
