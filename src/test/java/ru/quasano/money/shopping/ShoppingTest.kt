package ru.quasano.money.shopping

import analytics4.AnalyticsListener
import android.app.Application
import androidx.lifecycle.ViewModel
import api.error.TechnicalFailure2
import api.result.Outcome
import app.catalog.state.ErrorMessageState
import app.catalog.state.LoadContentState
import app.catalog.state.PageState
import app.shopping.mapper.Category
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import account.AccountProvider
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.next
import ru.quasano.money.shopping.categories.impl.CategoriesInteractorImpl
import ru.quasano.money.shopping.categories.impl.CategoriesViewModelFactory
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogSortBy
import shops.repository.ShopCatalogRepository

/**
 * The marketplace's categories tab, as the shopping module builds it: the shop categories load and are shown; a
 * failed load shows the error, and trying again shows the categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingTest {

    private val categories = listOf(Category("1", "Books", "https://img/1"), Category("2", "Toys", "https://img/2"))

    private class Server(private val results: MutableList<Outcome<List<Category>>>) : ShopCatalogRepository {
        override suspend fun getCategories(
            fields: List<ShopCatalogResponseFields>, categoryId: String?, flags: List<ShopCatalogFilterFlags>?,
            sortBy: ShopCatalogSortBy?, articlesAfter: String?, articlesLimit: Int?
        ) = results.removeAt(0)
        override suspend fun getArticle(id: String) = TODO()
        override suspend fun getArticles(articlesAfter: String?, articlesLimit: Int?) = TODO()
        override suspend fun getShopsCatalog(
            fields: List<ShopCatalogResponseFields>, categoryId: String?, flags: List<ShopCatalogFilterFlags>?,
            sortBy: ShopCatalogSortBy?, articlesAfter: String?, articlesLimit: Int?
        ) = TODO()
        override suspend fun getShopDetails(id: String) = TODO()
        override suspend fun getShopsArticlesSearch(
            query: String, fields: List<ShopArticleSearchResponseFields>, categories: List<String>?,
            flags: List<ShopCatalogFilterFlags>?, sortBy: ShopCatalogSortBy?, articlesAfter: String?, articlesLimit: Int?
        ) = TODO()
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(server: Server) = CategoriesViewModelFactory(
        CategoriesInteractorImpl(server, AccountProvider.create()),
        object : AnalyticsListener { override fun onEvent(event: AnalyticsEvent) = Unit }
    ).create(ViewModel::class.java) as RuntimeViewModel<PageState, LoadContentState, ErrorMessageState>

    @Test
    fun theCategoriesAreShown() {
        val viewModel = viewModelOf(Server(mutableListOf(Outcome.Success(categories))))

        assertEquals(PageState.Content(categories), next { viewModel.states.value as? PageState.Content })
    }

    @Test
    fun aFailedLoadIsShownAndTryingAgainShowsTheCategories() {
        val failure = TechnicalFailure2()
        val viewModel = viewModelOf(Server(mutableListOf(Outcome.Failure(failure), Outcome.Success(categories))))
        assertEquals(PageState.Error(failure), next { viewModel.states.value as? PageState.Error })

        viewModel.handleAction(LoadContentState.Loading)

        assertEquals(PageState.Content(categories), next { viewModel.states.value as? PageState.Content })
    }
}
