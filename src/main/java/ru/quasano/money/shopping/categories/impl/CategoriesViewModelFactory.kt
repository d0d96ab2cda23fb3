/*
 * Builds view models for the categories screen, typed by PageState, LoadContentState and
 * ErrorMessageState. Each one gets PageState.Progress with a startup block that ends by calling
 * the interactor's loadRetryAction. Its logic is a CategoriesBusinessLogic over the same
 * interactor, wrapped in an AnalyticsReducer that reports through analyticsSender.
 */
package ru.quasano.money.shopping.categories.impl

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.catalog.state.ErrorMessageState
import app.catalog.state.LoadContentState
import app.catalog.state.PageState
import app.zenveVia.ActionSource
import app.zenveVia.AnalyticsReducer
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

internal class CategoriesViewModelFactory(
    private val interactor: ActionSource,
    private val analyticsSender: AnalyticsSender
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel =
            e<PageState, LoadContentState, ErrorMessageState>(
                "Categories",
                {
                    f_2.c.a(PageState.Progress) {
                        // render the current state, then start loading the categories
                        f { this@e.b().invoke(c()) }
                        f { interactor.loadRetryAction() }
                    }
                },
                { AnalyticsReducer(analyticsSender, CategoriesBusinessLogic(b(), a(), c(), interactor)) }
            )
        // modelClass is never consulted; the built view model is cast to whatever T the caller
        // requested.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

    companion object
}
