/*
 * Supplies the shopping feature's objects to the Dagger graph. Network APIs are built from the
 * shared OkHttpClient and host config, and repositories sit on those APIs and the Room DAO.
 * Interactors and the feature API are assembled from the repositories, plus the screen and
 * ViewModel factories. Twelve of the fifteen providers are unscoped, so each injection gets a new
 * instance. The two API clients and the feature API are @Reusable, which lets Dagger reuse an
 * instance. Consumers only see each provider's return type, never the implementation class.
 */
package ru.quasano.money.shopping.di

import account.AccountProvider
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import app.article.nav.ArticleNavigator
import app.hosts.HostConfig
import app.zenveVia.ActionSource
import app.shopping.analytics.ShoppingRepository
import app.shopping.category.ShopCatalogLoader
import app.wallet.status.WalletStatusFetcher
import app.shopping.ShopApiFactory
import app.shopping.WishlistApiFactory
import content.state.CategoriesProvider
import content.state.ResourcesCategoriesProvider
import kotlinx.coroutines.Dispatchers
import dagger.Module
import dagger.Provides
import dagger.Reusable
import shopping2.ShoppingNavigator
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import javax.inject.Provider
import ru.quasano.money.shopping.AppShoppingFeatureApiImpl
import ru.quasano.money.shopping.article.impl.ArticleInteractorImpl
import ru.quasano.money.shopping.articleInfoType.impl.ArticleInfoTypeInteractorImpl
import ru.quasano.money.shopping.categories.impl.CategoriesInteractorImpl
import ru.quasano.money.shopping.category.impl.CategoryInteractorImpl
import ru.quasano.money.shopping.db.ShopDB
import ru.quasano.money.shopping.repository.ArticleUserActionsRepositoryImpl
import ru.quasano.money.shopping.repository.ArticlesRepositoryImpl
import ru.quasano.money.shopping.repository.ShopsRepositoryImpl
import ru.quasano.money.shopping.repository.ShopsUserActionsRepositoryImpl
import ru.quasano.money.shopping.repository.WishlistRepositoryImpl
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingWishlistApi
import shopping.ShoppingScreenFactory
import shopping.ShoppingScreenFactoryImpl
import shops.repository.ShopCatalogRepository
import shops.repository.ShopRepository
import shops.repository.ShopUserActionHandler
import shops.repository.UserActionHandler
import shops.repository.WishlistRepository

@Module
class ShoppingModule {


    /**
     * Any request for WalletStatusFetcher gets a new ArticleInfoTypeInteractorImpl built around
     * the navigator from the graph.
     */
    @Provides
    fun provideArticleInfoTypeInteractor(integration: ShoppingNavigator): WalletStatusFetcher {
        return ArticleInfoTypeInteractorImpl(integration)
    }


    /**
     * All four repositories come from the unscoped providers below, so each ShoppingRepository
     * request builds a new interactor with new repositories.
     */
    @Provides
    fun provideArticleInteractor(
        articlesRepository: ShopCatalogRepository,
        shopsRepository: ShopRepository,
        wishlistRepository: WishlistRepository,
        articleUserActionsRepository: UserActionHandler,
    ): ShoppingRepository {
        return ArticleInteractorImpl(
            articlesRepository,
            shopsRepository,
            wishlistRepository,
            articleUserActionsRepository,
        )
    }

    @Provides
    fun provideArticleUserActionsRepository(
        shoppingApi: YooshoppingShopApi,
    ): UserActionHandler {
        return ArticleUserActionsRepositoryImpl(shoppingApi)
    }

    @Provides
    fun provideArticlesRepository(
        shoppingApi: YooshoppingShopApi,
    ): ShopCatalogRepository {
        return ArticlesRepositoryImpl(shoppingApi)
    }

    /**
     * AccountProvider is not built in this module, so it must come from ShoppingDependencies.
     */
    @Provides
    fun provideCategoriesInteractor(
        repository: ShopCatalogRepository,
        accountProvider: AccountProvider,
    ): ActionSource {
        return CategoriesInteractorImpl(
            repository = repository,
            accountProvider = accountProvider,
        )
    }

    /**
     * Only the Resources of the injected Context are passed on, not the context itself.
     */
    @Provides
    fun provideCategoryResourceProvider(context: Context): CategoriesProvider =
        ResourcesCategoriesProvider(context.resources)

    /**
     * Needs catalog, wishlist, user-action and shop repositories; each one is a new instance from
     * this module's providers.
     */
    @Provides
    fun provideCategoryInteractor(
        repository: ShopCatalogRepository,
        wishlistRepository: WishlistRepository,
        articleUserActionsRepository: UserActionHandler,
        shopsRepository: ShopRepository,
    ): ShopCatalogLoader {
        return CategoryInteractorImpl(
            repository = repository,
            wishlistRepository = wishlistRepository,
            articleUserActionsRepository = articleUserActionsRepository,
            shopsRepository = shopsRepository,
        )
    }

    /**
     * The IO dispatcher comes from the graph, while the main dispatcher is fixed to
     * Dispatchers.Main, so the latter cannot be swapped through the graph.
     */
    @Reusable
    @Provides
    fun provideAppShoppingFeatureApi(
        ioDispatcher: CoroutineDispatcher,
        articlesRepository: ShopCatalogRepository,
        shopsRepository: ShopRepository,
        wishlistRepository: WishlistRepository,
    ): ArticleNavigator {
        return AppShoppingFeatureApiImpl(
            articlesRepository = articlesRepository,
            shopsRepository = shopsRepository,
            wishlistRepository = wishlistRepository,
            ioDispatcher = ioDispatcher,
            mainDispatcher = Dispatchers.Main
        )
    }

    /**
     * Each call builds a new repository, but ShopDB.getDatabase returns the cached database, so
     * all of them share one DAO store.
     */
    @Provides
    fun provideShopsRepository(
        appContext: Context,
        shoppingApi: YooshoppingShopApi,
    ): ShopRepository {
        val shopDao = ShopDB.getDatabase(appContext).shopDao()
        return ShopsRepositoryImpl(shoppingApi, shopDao)
    }

    @Provides
    fun provideShopsUserActionsRepository(
        shoppingApi: YooshoppingShopApi,
    ): ShopUserActionHandler {
        return ShopsUserActionsRepositoryImpl(shoppingApi)
    }

    /**
     * Receives both API clients: the wishlist API and the shop API.
     */
    @Provides
    fun provideWishlistRepository(
        api: YooshoppingWishlistApi,
        shopApi: YooshoppingShopApi,
    ): WishlistRepository {
        return WishlistRepositoryImpl(api, shopApi)
    }

    /**
     * The host is passed as a lambda that appends a slash to moneyApi, so it is read when the
     * factory invokes it rather than captured here. For a moneyApi of "host", it yields "host/".
     */
    @Reusable
    @Provides
    fun provideYooshoppingShopApi(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig,
    ): YooshoppingShopApi {
        return ShopApiFactory.create(
            hostProvider = { "${defaultApiV2HostsProvider.moneyApi}/" },
            httpClient = httpClient
        )
    }

    /**
     * Built like the shop API, with the same host lambda and HTTP client, but through
     * WishlistApiFactory.
     */
    @Reusable
    @Provides
    fun provideYooshoppingWishlistApi(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig,
    ): YooshoppingWishlistApi {
        return WishlistApiFactory.create(
            hostProvider = { "${defaultApiV2HostsProvider.moneyApi}/" },
            httpClient = httpClient
        )
    }

    /**
     * Returns the implementation unchanged. The graph must be able to create
     * ShoppingScreenFactoryImpl itself, since no provider here builds it.
     */
    @Provides
    fun provideShoppingFragmentFactory(shoppingFeatureFragmentFactoryImpl: ShoppingScreenFactoryImpl): ShoppingScreenFactory {
        return shoppingFeatureFragmentFactoryImpl
    }

    @Provides
    fun provideViewModelFactory(
        creators: Map<String, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory {
        return ViewModelKeyedFactory(creators)
    }
}
