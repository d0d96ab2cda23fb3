/*
 * Builds the shopping feature's object graph on top of a ShoppingDependencies object and hands the
 * pieces to activities, fragments, dialogs and the feature API. A caller gets a builder, supplies
 * the dependencies, and build() fills in any missing modules before it creates
 * ShoppingComponentImpl. The constructor of ShoppingComponentImpl wires a graph of javax.inject
 * providers that serves the four view models looked up by string key. Repositories, interactors,
 * the web view bridge and the feature API are built directly by private create methods each time
 * an injection or getter asks for them. Every value read from ShoppingDependencies passes a null
 * check that throws, so a missing dependency fails at the first injection or provider get() that
 * needs it.
 */
package ru.quasano.money.shopping.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import analytics4.AnalyticsListener;

import app.shopping.analytics.ShoppingRepository;

import articleinfo.injection.ArticleInfoTypeFragmentInjector;

import app.article.nav2.ArticleMembersInjector;

import app.shopping.category.ShopCatalogLoader;

import content.state.CategoriesProvider;

import app.mapping3.CategoriesFragmentInjector;

import app.category.CategoryInjector;

import app.zenveVia.ActionSource;

import app.shopping.factories.ArticleInfoTypeModule;
import app.shopping.factories.ArticleInfoTypeVmFactoryFactory;
import app.shopping.factories.SearchFilterViewModelFactory;
import app.shopping.factories.ShoppingSearchFilterServiceFactory;
import app.shopping.factories.ShoppingSearchPresenterFactory;
import app.shopping.factories.ShoppingSearchServiceFactory;
import app.shopping.factories.ShoppingSearchViewModelFactory;
import app.shopping.factories.ShoppingViewHistoryServiceFactory;
import app.shopping.factories.ShoppingViewHistoryViewModelFactory;
import app.shopping.factories.ShoppingWebViewModule;
import app.shopping.factories.ShoppingWebViewViewModelFactoryFactory;
import app.shopping.factories.WebViewServiceFactory;
import app.shopping.factories.WishlistServiceFactory;
import app.shopping.factories.WishlistViewModelFactory;

import app.hosts.HostConfig;

import shopping2.ShoppingNavigator;

import app.article.nav.ArticleNavigator;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;
import shops.repository.ShopUserActionHandler;
import shops.repository.UserActionHandler;
import shops.repository.WishlistRepository;

import shopping.search.SearchQueryActions;

import app.shopping.search.ShopSearchGateway;

import app.searchfilter.SearchFilterFragmentInjector;

import app.ui.text.SearchFragmentInjector;

import shopping.ShoppingAnalyticsProvider;
import shopping.ShoppingApiProvider;
import shopping.ShoppingBasketProvider;
import shopping.ShoppingCatalogSourceProvider;
import shopping.ShoppingCheckoutProvider;
import shopping.ShoppingDataSourceProvider;
import shopping.ShoppingDependencies;
import shopping.ShoppingFeatureProvider;
import shopping.ShoppingHolderFactory;
import shopping.ShoppingScreenFactory;
import shopping.ShoppingSearchProvider;
import shopping.ShoppingServiceFactory;
import shopping.ShoppingShopApiProvider;
import shopping.ShoppingShopSourceProvider;
import shopping.ShoppingStorageProvider;
import shopping.ShoppingViewModelFactoryProvider;
import shopping.ShoppingWishlistApiProvider;
import shopping.ShoppingWishlistSourceProvider;

import app.shopping.viewhistory.ViewHistoryRepository;

import viewhistory.inject.ViewHistoryInjector;

import app.wallet.status.WalletStatusFetcher;

import shopping.loader.ShoppingWebViewInteractor;

import shopping.webview.injection.ShoppingWebViewActivityInjector;
import shopping.webview.injection.ShoppingWebViewFragmentInjector;

import wishlist.WishlistUseCase;

import app.wishlist.injectors.WishlistFragmentInjector;

import java.util.Map;

import okhttp3.OkHttpClient;

import ru.quasano.money.shopping.ShoppingActivity;
import ru.quasano.money.shopping.article.presentation.ArticleFragment;
import ru.quasano.money.shopping.article.presentation.PurchaseTermsBottomSheetDialog;
import ru.quasano.money.shopping.article.presentation.ShopInfoBottomSheetDialog;
import ru.quasano.money.shopping.articleInfoType.impl.ArticleInfoTypeVmFactory;
import ru.quasano.money.shopping.articleInfoType.presentation.ArticleInfoTypeFragment;
import ru.quasano.money.shopping.categories.presentation.CategoriesFragment;
import ru.quasano.money.shopping.category.presentation.CategoryFragment;
import ru.quasano.money.shopping.di.modules.ShoppingSearchFilterModule;
import ru.quasano.money.shopping.di.modules.ShoppingSearchModule;
import ru.quasano.money.shopping.di.modules.ShoppingViewHistoryModule;
import ru.quasano.money.shopping.di.modules.WishlistModule;
import ru.quasano.money.shopping.presentation.SortingBottomSheetDialog;
import ru.quasano.money.shopping.search.presentation.SearchFragment;
import ru.quasano.money.shopping.search.searchfilter.presentation.SearchFilterFragment;
import ru.quasano.money.shopping.view_history.presentation.ViewHistoryFragment;
import ru.quasano.money.shopping.webview.impl.ShoppingWebViewViewModelFactory;
import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewActivity;
import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewFragment;
import ru.quasano.money.shopping.wishlist.presentation.WishlistFragment;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingWishlistApi;

/**
 * Has no state of its own; it only exposes the builder entry point and holds the component
 * implementation and the builder as nested classes.
 */
public final class ShoppingDi {

    /**
     * Returns a fresh builder on each call, so module defaults stored by one builder's build() are
     * never seen by another builder.
     */
    public static ShoppingComponentBuilder builder() {
        return new ShoppingComponentBuilder();
    }

    /**
     * Serves dependencies in two ways. The view models come from provider fields that initialize
     * wires once and that are looked up by string key. All other collaborators are built again by
     * the create methods on each injection or getter call.
     */
    private static final class ShoppingComponentImpl implements ShoppingFeatureComponent {
        private final ShoppingComponentImpl shoppingComponentImpl = this;

        /**
         * Its get() reads HostConfig from the dependencies' getCoreRepository(). Together with
         * okHttpClientProvider, it feeds both the shop API provider and the wishlist API provider.
         */
        private Provider<HostConfig> apiConfigProvider;

        private Provider<OkHttpClient> okHttpClientProvider;

        private Provider<YooshoppingShopApi> yooshoppingShopApiProvider;

        /**
         * Supplies the AnalyticsListener taken from getAnalyticsSender() to the search, view
         * history and wishlist view model providers.
         */
        private Provider<AnalyticsListener> commonDependencyProvider;

        /**
         * Provides the UserActionHandler built over the shop API. It is the provider counterpart
         * of createShopRepository() and is used only by the search chain.
         */
        private Provider<UserActionHandler> shopApiRepositoryProvider;

        /**
         * This is the map value for the key SearchFilter. It is built from searchCacheProvider,
         * which in turn is built from shoppingRepositoryProvider.
         */
        private Provider<ViewModel> searchFilterViewModelProvider;

        /**
         * Provides the catalog source over the shop API and is the provider counterpart of
         * createShoppingCache(). It is an input to the search filter, search, view history and
         * wishlist chains.
         */
        private Provider<ShopCatalogRepository> shoppingRepositoryProvider;

        private Provider<ShopSearchGateway> searchCacheProvider;

        /**
         * Holds a DoubleCheck wrapper, so the first get() creates the ShoppingScreenFactory and
         * every later get() returns that same object for the life of this component.
         */
        private Provider<ShoppingScreenFactory> componentProvider;

        private Provider<YooshoppingWishlistApi> yooshoppingWishlistApiProvider;

        private Provider<WishlistRepository> wishlistRepositoryProvider;

        private Provider<Context> contextProvider;

        /**
         * Provides the ShopRepository data source built from Context and the shop API. It is the
         * provider counterpart of createShoppingLocalRepository() and feeds the search, view
         * history and wishlist chains.
         */
        private Provider<ShopRepository> searchSettingsProvider;

        private Provider<SearchQueryActions> searchRepositoryProvider;

        /**
         * This is the map value for the key ShoppingSearch, built from the analytics listener and
         * searchRepositoryProvider.
         */
        private Provider<ViewModel> searchViewModelProvider;

        private Provider<ViewHistoryRepository> viewHistoryRepositoryProvider;

        /**
         * This is the map value for the key ShoppingViewHistory, built from the analytics listener
         * and viewHistoryRepositoryProvider.
         */
        private Provider<ViewModel> viewHistoryViewModelProvider;

        private Provider<WishlistUseCase> wishlistStoreProvider;

        /**
         * This is the map value for the key WishlistFeature, built from the analytics listener and
         * wishlistStoreProvider.
         */
        private Provider<ViewModel> wishlistViewModelProvider;

        /**
         * Supplies every outside dependency. The create methods and injectors call its getters
         * again on each use instead of keeping the returned values.
         */
        private final ShoppingDependencies appComponent;

        /**
         * The create methods call this module's provide methods long after construction, so the
         * module is kept as a field.
         */
        private final ShoppingModule shoppingModule;

        /**
         * Kept because createArticleInfoTypeVmFactory() uses it. The search filter, view history
         * and wishlist modules are needed only while initialize wires providers, so they are not
         * stored.
         */
        private final ArticleInfoTypeModule articleModule;

        /**
         * Kept because it is used both while wiring providers and later by
         * createSearchRepository() and the debounce action in search fragment injection.
         */
        private final ShoppingSearchModule searchModule;

        /**
         * Kept for the web view bridge and the web view view model factory, which are built at
         * injection time.
         */
        private final ShoppingWebViewModule feedModule;

        private ShoppingComponentImpl(ShoppingModule shoppingModuleParam,
                                      ArticleInfoTypeModule articleModuleParam,
                                      ShoppingSearchFilterModule searchFilterModuleParam,
                                      ShoppingSearchModule searchModuleParam,
                                      ShoppingViewHistoryModule viewHistoryModuleParam,
                                      ShoppingWebViewModule feedModuleParam,
                                      WishlistModule wishlistModuleParam,
                                      ShoppingDependencies appComponentParam) {

            // The fields are assigned first and initialize runs last, and initialize must finish
            // before any viewModelMap() call. The map reads the provider fields that initialize
            // sets, so an earlier call would put null providers into it.
            this.shoppingModule = shoppingModuleParam;
            this.appComponent = appComponentParam;
            this.articleModule = articleModuleParam;
            this.searchModule = searchModuleParam;
            this.feedModule = feedModuleParam;
            initialize(shoppingModuleParam, articleModuleParam, searchFilterModuleParam, searchModuleParam,
                    viewHistoryModuleParam, feedModuleParam, wishlistModuleParam, appComponentParam);
        }

        /**
         * Builds a new ArticleNavigator on every call. For example, one call runs getShopApi()
         * three times, once each for the catalog source, the data source and the wishlist source.
         * It also runs provideWishlistApi once, and each of these rereads the OkHttpClient and
         * HostConfig.
         */
        @Override
        public ArticleNavigator getShoppingFeatureApi() {
            return ShoppingSearchProvider.provideAppShoppingFeatureApi(shoppingModule,
                    Preconditions.checkNotNullFromComponent(appComponent.getCoroutineDispatcher()),
                    createShoppingCache(),
                    createShoppingLocalRepository(),
                    createWishlistLocalRepository());
        }

        /**
         * Returns a new four-entry map on each call. Its values are the shared provider fields, so
         * for example the key ShoppingSearch always leads to searchViewModelProvider. These four
         * keys are the only view models reachable through createViewModelFactory().
         */
        private Map<String, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(4)
                    .put("SearchFilter", searchFilterViewModelProvider)
                    .put("ShoppingSearch", searchViewModelProvider)
                    .put("ShoppingViewHistory", viewHistoryViewModelProvider)
                    .put("WishlistFeature", wishlistViewModelProvider)
                    .build();
        }

        /**
         * Builds the eager counterpart of searchRepositoryProvider, passing the same four inputs
         * in the same order: catalog source, user-action repository, wishlist source, data source.
         * Because this is a separate build, SearchFragment's injected SearchQueryActions is not
         * the object that the ShoppingSearch view model gets. Each call runs getShopApi() four
         * times.
         */
        private SearchQueryActions createSearchRepository() {
            return ShoppingSearchPresenterFactory.provide(
                    searchModule,
                    createShoppingCache(),
                    createShopRepository(),
                    createWishlistLocalRepository(),
                    createShoppingLocalRepository()
            );
        }

        /**
         * Combines the shopping integration, both user-action objects, the data source and the
         * payments repository. One call runs getShopApi() three times: once for the
         * UserActionHandler, once for the ShopUserActionHandler and once for the data source.
         */
        private ShoppingWebViewInteractor createWebViewBridge() {
            return WebViewServiceFactory.provide(
                    feedModule,
                    Preconditions.checkNotNullFromComponent(appComponent.getShoppingIntegration()),
                    createShopRepository(),
                    createShopUserActionHandler(),
                    createShoppingLocalRepository(),
                    Preconditions.checkNotNullFromComponent(appComponent.getPaymentsRepository())
            );
        }

        /**
         * Each call builds a new bridge, so every web view fragment injection gets its own
         * interactor chain. Analytics come from getAnalyticsSender().
         */
        private ShoppingWebViewViewModelFactory createWebViewViewModelFactory() {
            return ShoppingWebViewViewModelFactoryFactory.provide(
                    feedModule,
                    createWebViewBridge(),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsSender())
            );
        }

        /**
         * Returns a ShopUserActionHandler built by ShoppingApiProvider. This differs from
         * createShopRepository(), which returns a UserActionHandler from another provider class
         * over the same shop API. Only the web view bridge takes both.
         */
        private ShopUserActionHandler createShopUserActionHandler() {
            return ShoppingApiProvider.provideShopsUserActionsRepository(shoppingModule, getShopApi());
        }

        /**
         * Builds a new factory around a new map on every call. The view history, wishlist, search
         * filter and search fragment injections each get one.
         */
        private ViewModelProvider.Factory createViewModelFactory() {
            return ShoppingViewModelFactoryProvider.provideViewModelFactory(shoppingModule, viewModelMap());
        }

        /**
         * Takes the same OkHttpClient and HostConfig inputs as getShopApi(), but goes through the
         * wishlist API provider. Only createWishlistLocalRepository() calls it.
         */
        private YooshoppingWishlistApi createWishlistApi() {
            return ShoppingWishlistApiProvider.provideWishlistApi(shoppingModule,
                    Preconditions.checkNotNullFromComponent(appComponent.getOkHttpClient()),
                    Preconditions.checkNotNullFromComponent(appComponent.getCoreRepository()));
        }

        /**
         * Returns a WalletStatusFetcher built from the shopping integration. Its only caller is
         * createArticleInfoTypeVmFactory().
         */
        private WalletStatusFetcher createContextDependencies() {
            return ShoppingAnalyticsProvider.provideArticleInfoTypeInteractor(shoppingModule, Preconditions.checkNotNullFromComponent(appComponent.getShoppingIntegration()));
        }

        /**
         * Uses the stored articleModule rather than shoppingModule, and builds a new fetcher on
         * each call.
         */
        private ArticleInfoTypeVmFactory createArticleInfoTypeVmFactory() {
            return ArticleInfoTypeVmFactoryFactory.provide(articleModule, createContextDependencies());
        }

        /**
         * Builds ArticleFragment's interactor from four freshly built repositories, so each call
         * runs getShopApi() four times.
         */
        private ShoppingRepository createArticleRepository() {
            return ShoppingBasketProvider.provideArticleInteractor(shoppingModule,
                    createShoppingCache(),
                    createShoppingLocalRepository(),
                    createWishlistLocalRepository(),
                    createShopRepository());
        }

        /**
         * This is the UserActionHandler that the search presenter, the article and category
         * interactors and the web view bridge receive. It is built again on each call.
         */
        private UserActionHandler createShopRepository() {
            return ShoppingShopSourceProvider.provideArticleUserActionsRepository(shoppingModule, getShopApi());
        }

        /**
         * Needs only the catalog source and the payments repository, so one call runs getShopApi()
         * only once.
         */
        private ActionSource createCategoriesInteractor() {
            return ShoppingCheckoutProvider.provideCategoriesInteractor(shoppingModule,
                    createShoppingCache(),
                    Preconditions.checkNotNullFromComponent(appComponent.getPaymentsRepository()));
        }

        /**
         * Needs only Context, so no network objects are built for it.
         */
        private CategoriesProvider createCategoriesApi() {
            return ShoppingStorageProvider.provideCategoryResourceProvider(shoppingModule, Preconditions.checkNotNullFromComponent(appComponent.getContext()));
        }

        /**
         * Takes the same four repositories as createArticleRepository(), in the order catalog,
         * wishlist, user actions, data source, which is the order provideCategoryInteractor
         * expects. Each call runs getShopApi() four times.
         */
        private ShopCatalogLoader createCategoryRepository() {
            return ShoppingFeatureProvider.provideCategoryInteractor(shoppingModule,
                    createShoppingCache(),
                    createWishlistLocalRepository(),
                    createShopRepository(),
                    createShoppingLocalRepository());
        }

        /**
         * Each call goes back through getShopApi(), so the OkHttpClient and HostConfig are read
         * from the dependencies again. Nothing here stores the result.
         */
        public ShopCatalogRepository createShoppingCache() {
            return ShoppingCatalogSourceProvider.provideCatalogSource(shoppingModule,
                    getShopApi());
        }

        /**
         * Needs Context as well as the shop API. The dependencies' getContext() is null-checked
         * again on every call.
         */
        public ShopRepository createShoppingLocalRepository() {
            return ShoppingDataSourceProvider.provideDataSource(shoppingModule,
                    Preconditions.checkNotNullFromComponent(appComponent.getContext()),
                    getShopApi());
        }

        /**
         * Each call makes fresh calls to both the wishlist API and shop API provide methods rather
         * than reusing another repository's objects. This mirrors the two inputs that
         * wishlistRepositoryProvider receives.
         */
        public WishlistRepository createWishlistLocalRepository() {
            return ShoppingWishlistSourceProvider.provideWishlistSource(shoppingModule,
                    createWishlistApi(),
                    getShopApi());
        }

        /**
         * Every eager repository starts here. Nothing is cached, so each getShopApi() run counted
         * on the callers is a separate provideShopApi call with a freshly read OkHttpClient and
         * HostConfig.
         */
        @Override
        public YooshoppingShopApi getShopApi() {
            return ShoppingShopApiProvider.provideShopApi(shoppingModule,
                    Preconditions.checkNotNullFromComponent(appComponent.getOkHttpClient()),
                    Preconditions.checkNotNullFromComponent(appComponent.getCoreRepository()));
        }

        // Only the screen factory provider is wrapped; the other providers build a new instance on each request.
        private void initialize(final ShoppingModule shoppingModuleParam, final ArticleInfoTypeModule articleModuleParam,
                                final ShoppingSearchFilterModule searchFilterModuleParam, ShoppingSearchModule searchModuleParam,
																final ShoppingViewHistoryModule viewHistoryModuleParam, ShoppingWebViewModule feedModuleParam,
																final WishlistModule wishlistModuleParam, final ShoppingDependencies appComponentParam) {
            // Wired first because it takes no other provider field. Its second input is the
            // instance that ShoppingHolderFactory.getInstance() returns.
            this.componentProvider = dagger.internal.DoubleCheck.provider(ShoppingServiceFactory.create(shoppingModuleParam, ShoppingHolderFactory.getInstance()));
            // The two adapters for the dependencies are created before the shop API provider,
            // which needs both of them.
            this.okHttpClientProvider = new OkHttpClientProvider(appComponentParam);
            this.apiConfigProvider = new ApiConfigProvider(appComponentParam);
            // Each create call must come after the providers it receives. Moving this line above
            // the two adapter lines would pass null providers into the shop API provider.
            this.yooshoppingShopApiProvider = ShoppingShopApiProvider.create(shoppingModuleParam, okHttpClientProvider, apiConfigProvider);
            this.shoppingRepositoryProvider = ShoppingCatalogSourceProvider.create(shoppingModuleParam, yooshoppingShopApiProvider);
            // The search filter chain takes only the catalog source, so it does not depend on the
            // wishlist or data source providers set later.
            this.searchCacheProvider = ShoppingSearchFilterServiceFactory.create(searchFilterModuleParam, shoppingRepositoryProvider);
            this.searchFilterViewModelProvider = SearchFilterViewModelFactory.create(searchFilterModuleParam, searchCacheProvider);
            // Created here because only the view model providers below use it.
            this.commonDependencyProvider = new AnalyticsListenerProvider(appComponentParam);
            this.shopApiRepositoryProvider = ShoppingShopSourceProvider.create(shoppingModuleParam, yooshoppingShopApiProvider);
            this.yooshoppingWishlistApiProvider = ShoppingWishlistApiProvider.create(shoppingModuleParam, okHttpClientProvider, apiConfigProvider);
            // The wishlist source takes both API providers, which mirrors
            // createWishlistLocalRepository().
            this.wishlistRepositoryProvider = ShoppingWishlistSourceProvider.create(shoppingModuleParam, yooshoppingWishlistApiProvider, yooshoppingShopApiProvider);
            this.contextProvider = new ContextProvider(appComponentParam);
            this.searchSettingsProvider = ShoppingDataSourceProvider.create(shoppingModuleParam, contextProvider, yooshoppingShopApiProvider);
            // This provider is wired to yooshoppingShopApiProvider along four paths: through the
            // catalog, user-action, wishlist and data-source providers.
            this.searchRepositoryProvider = ShoppingSearchPresenterFactory.create(searchModuleParam, shoppingRepositoryProvider, shopApiRepositoryProvider, wishlistRepositoryProvider, searchSettingsProvider);
            this.searchViewModelProvider = ShoppingSearchViewModelFactory.create(searchModuleParam, commonDependencyProvider, searchRepositoryProvider);
            // The view history chain needs only the catalog source and the data source.
            this.viewHistoryRepositoryProvider = ShoppingViewHistoryServiceFactory.create(viewHistoryModuleParam, shoppingRepositoryProvider, searchSettingsProvider);
            this.viewHistoryViewModelProvider = ShoppingViewHistoryViewModelFactory.create(viewHistoryModuleParam, commonDependencyProvider, viewHistoryRepositoryProvider);
            // The wishlist chain takes the wishlist source, the catalog source and the data
            // source, so it also reaches both API providers.
            this.wishlistStoreProvider = WishlistServiceFactory.create(wishlistModuleParam, wishlistRepositoryProvider, shoppingRepositoryProvider, searchSettingsProvider);
            this.wishlistViewModelProvider = WishlistViewModelFactory.create(wishlistModuleParam, commonDependencyProvider, wishlistStoreProvider);
        }

        @Override
        public ShoppingScreenFactory getScreenFactory() {
            // Returns the same instance on every call for this component, because
            // componentProvider is a DoubleCheck wrapper.
            return componentProvider.get();
        }

        @Override
        public ShoppingNavigator getShoppingIntegration() {
            // Passes the dependencies' ShoppingNavigator straight through and throws if the getter
            // returns null.
            return Preconditions.checkNotNullFromComponent(appComponent.getShoppingIntegration());
        }

        /**
         * Does nothing, because this component sets no members on ShoppingActivity.
         */
        @Override
        public void injectShoppingActivity(ShoppingActivity shoppingActivity) {

        }

        /**
         * Delegates to the private injector and ignores the fragment that it returns.
         */
        @Override
        public void injectWishlistFragment(WishlistFragment wishlistFragment) {
            injectWishlistFragment2(wishlistFragment);
        }

        @Override
        public void injectViewHistoryFragment(ViewHistoryFragment viewHistoryFragment) {
            injectViewHistoryFragment2(viewHistoryFragment);
        }

        @Override
        public void injectCategoriesFragment(CategoriesFragment categoriesFragment) {
            injectCategoriesFragment2(categoriesFragment);
        }

        @Override
        public void injectCategoryFragment(CategoryFragment categoryFragment) {
            injectCategoryFragment2(categoryFragment);
        }

        @Override
        public void injectSearchFilterFragment(SearchFilterFragment searchFilterFragment) {
            injectSearchFilterFragment2(searchFilterFragment);
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
            injectSearchFragment2(searchFragment);
        }

        @Override
        public void injectShoppingWebViewActivity(ShoppingWebViewActivity shoppingWebViewActivity) {
            injectShoppingWebViewActivity2(shoppingWebViewActivity);
        }

        @Override
        public void injectShoppingWebViewFragment(ShoppingWebViewFragment shoppingWebViewFragment) {
            injectShoppingWebViewFragment2(shoppingWebViewFragment);
        }

        /**
         * Does nothing, because this component sets no members on the sorting dialog.
         */
        @Override
        public void injectSortingBottomSheetDialog(SortingBottomSheetDialog sortingBottomSheetDialog) {

        }

        /**
         * Does nothing, because this component sets no members on the shop info dialog.
         */
        @Override
        public void injectShopInfoBottomSheetDialog(ShopInfoBottomSheetDialog shopInfoBottomSheetDialog) {

        }

        /**
         * Does nothing, because this component sets no members on the purchase terms dialog.
         */
        @Override
        public void injectPurchaseTermsBottomSheetDialog(PurchaseTermsBottomSheetDialog purchaseTermsBottomSheetDialog) {

        }

        @Override
        public void injectArticleFragment(ArticleFragment articleFragment) {
            injectArticleFragment2(articleFragment);
        }

        @Override
        public void injectArticleInfoTypeFragment(ArticleInfoTypeFragment articleInfoTypeFragment) {
            injectArticleInfoTypeFragment2(articleInfoTypeFragment);
        }

        /**
         * The view model factory is set before the error repository is read. If the error
         * repository getter returns null, the throw comes after the factory is already set on the
         * fragment.
         */
        private ViewHistoryFragment injectViewHistoryFragment2(ViewHistoryFragment viewHistoryFragment) {
            ViewHistoryInjector.injectViewModelFactory(viewHistoryFragment, createViewModelFactory());
            ViewHistoryInjector.injectErrorMessageRepository(viewHistoryFragment, Preconditions.checkNotNullFromComponent(appComponent.getBaseErrorMessageRepository()));
            return viewHistoryFragment;
        }

        /**
         * The dependencies' base error message repository goes in through setRouter, and then a
         * new view model factory is set.
         */
        private WishlistFragment injectWishlistFragment2(WishlistFragment wishlistFragment) {
            WishlistFragmentInjector.setRouter(wishlistFragment, Preconditions.checkNotNullFromComponent(appComponent.getBaseErrorMessageRepository()));
            WishlistFragmentInjector.setViewModelFactory(wishlistFragment, createViewModelFactory());
            return wishlistFragment;
        }

        /**
         * getShoppingFeatureApi on this path builds its own repository set, separate from the one
         * inside the interactor created just above.
         */
        private CategoriesFragment injectCategoriesFragment2(CategoriesFragment categoriesFragment) {
            // If the dependencies return null here, the fragment is left with none of its members
            // set.
            CategoriesFragmentInjector.injectResourceFailureMessageProvider(categoriesFragment, Preconditions.checkNotNullFromComponent(appComponent.getBaseErrorMessageRepository()));
            CategoriesFragmentInjector.injectActionSource(categoriesFragment, createCategoriesInteractor());
            CategoriesFragmentInjector.injectShoppingNavigator(categoriesFragment, Preconditions.checkNotNullFromComponent(appComponent.getShoppingIntegration()));
            CategoriesFragmentInjector.injectAnalyticsListener(categoriesFragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsSender()));
            // Runs getShopApi() three more times through getShoppingFeatureApi(), on top of the
            // single run inside createCategoriesInteractor(). That makes four shop API builds for
            // one categories fragment.
            CategoriesFragmentInjector.injectArticleNavigator(categoriesFragment, getShoppingFeatureApi());
            CategoriesFragmentInjector.injectCategoriesProvider(categoriesFragment, createCategoriesApi());
            return categoriesFragment;
        }

        private CategoryFragment injectCategoryFragment2(CategoryFragment categoryFragment) {
            CategoryInjector.injectErrorMessageRepository(categoryFragment, Preconditions.checkNotNullFromComponent(appComponent.getBaseErrorMessageRepository()));
            // Receives a ShopCatalogLoader that createCategoryRepository() builds fresh for this
            // fragment.
            CategoryInjector.injectInteractor(categoryFragment, createCategoryRepository());
            CategoryInjector.injectAnalyticsSender(categoryFragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsSender()));
            return categoryFragment;
        }

        private SearchFilterFragment injectSearchFilterFragment2(SearchFilterFragment searchFilterFragment) {
            // Through the SearchFilter key, the factory's view model reaches
            // shoppingRepositoryProvider by way of searchCacheProvider.
            SearchFilterFragmentInjector.injectViewModelFactory(searchFilterFragment, createViewModelFactory());
            SearchFilterFragmentInjector.injectErrorMessageRepository(searchFilterFragment, Preconditions.checkNotNullFromComponent(appComponent.getBaseErrorMessageRepository()));
            return searchFilterFragment;
        }

        private SearchFragment injectSearchFragment2(SearchFragment searchFragment) {
            SearchFragmentInjector.injectSearchQueryActions(searchFragment, createSearchRepository());
            // The debounce action comes straight from the search module and takes no other inputs.
            SearchFragmentInjector.injectDebounceAction(searchFragment, ShoppingSearchServiceFactory.provide(searchModule));
            SearchFragmentInjector.injectErrorMessageRepository(searchFragment, Preconditions.checkNotNullFromComponent(appComponent.getBaseErrorMessageRepository()));
            // The fragment now holds both a direct SearchQueryActions and a factory whose
            // ShoppingSearch entry builds another one through searchRepositoryProvider.
            SearchFragmentInjector.injectViewModelFactory(searchFragment, createViewModelFactory());
            return searchFragment;
        }

        private ShoppingWebViewActivity injectShoppingWebViewActivity2(ShoppingWebViewActivity shoppingWebViewActivity) {
            // The activity's only member is the feature config, which is passed as its theme
            // resolver.
            ShoppingWebViewActivityInjector.injectThemeResolver(shoppingWebViewActivity, Preconditions.checkNotNullFromComponent(appComponent.getFeatureConfig()));
            return shoppingWebViewActivity;
        }

        /**
         * Sets eight members. Seven are read from the dependencies and only the view model factory
         * is built here. A null return from any getter throws and leaves the members after it
         * unset.
         */
        private ShoppingWebViewFragment injectShoppingWebViewFragment2(ShoppingWebViewFragment shoppingWebViewFragment) {
            ShoppingWebViewFragmentInjector.injectDefaultDeeplinkRouter(shoppingWebViewFragment, Preconditions.checkNotNullFromComponent(appComponent.getNetworkConfig()));
            ShoppingWebViewFragmentInjector.injectAnalytics(shoppingWebViewFragment, Preconditions.checkNotNullFromComponent(appComponent.getPaymentsRepository()));
            ShoppingWebViewFragmentInjector.injectHostProvider(shoppingWebViewFragment, Preconditions.checkNotNullFromComponent(appComponent.getCoreRepository()));
            ShoppingWebViewFragmentInjector.injectErrorMessageRepository(shoppingWebViewFragment, Preconditions.checkNotNullFromComponent(appComponent.getBaseErrorMessageRepository()));
            ShoppingWebViewFragmentInjector.injectIntegration(shoppingWebViewFragment, Preconditions.checkNotNullFromComponent(appComponent.getShoppingIntegration()));
            ShoppingWebViewFragmentInjector.injectNavigator(shoppingWebViewFragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsSender()));
            // Building this factory also builds a new bridge, which runs getShopApi() three times.
            ShoppingWebViewFragmentInjector.injectViewModelFactory(shoppingWebViewFragment, createWebViewViewModelFactory());
            ShoppingWebViewFragmentInjector.injectUserAgent(shoppingWebViewFragment, Preconditions.checkNotNullFromComponent(appComponent.getUserAgent()));
            return shoppingWebViewFragment;
        }

        private ArticleFragment injectArticleFragment2(ArticleFragment articleFragment) {
            ArticleMembersInjector.injectThemeResolver(articleFragment, Preconditions.checkNotNullFromComponent(appComponent.getFeatureConfig()));
            // Each ArticleFragment gets an interactor that createArticleRepository() builds fresh
            // for it.
            ArticleMembersInjector.injectInteractor(articleFragment, createArticleRepository());
            ArticleMembersInjector.injectErrorMessageRepository(articleFragment, Preconditions.checkNotNullFromComponent(appComponent.getBaseErrorMessageRepository()));
            ArticleMembersInjector.injectAnalyticsSender(articleFragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsSender()));
            return articleFragment;
        }

        private ArticleInfoTypeFragment injectArticleInfoTypeFragment2(ArticleInfoTypeFragment articleInfoTypeFragment) {
            // The factory is built from the article module and a wallet status fetcher, and the
            // presenter member receives the error message repository.
            ArticleInfoTypeFragmentInjector.injectViewModelFactory(articleInfoTypeFragment, createArticleInfoTypeVmFactory());
            ArticleInfoTypeFragmentInjector.injectPresenter(articleInfoTypeFragment, Preconditions.checkNotNullFromComponent(appComponent.getBaseErrorMessageRepository()));
            return articleInfoTypeFragment;
        }

        /**
         * Reads the client from the dependencies on every get() instead of once. The provider
         * graph therefore gets whatever the dependencies return at that moment, and a null return
         * throws at that get().
         */
        private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
            private final ShoppingDependencies component;

            OkHttpClientProvider(ShoppingDependencies component) {
                this.component = component;
            }

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNullFromComponent(this.component.getOkHttpClient());
            }
        }

        /**
         * Follows the same pattern as OkHttpClientProvider, but reads HostConfig from
         * getCoreRepository() on every get().
         */
        private static final class ApiConfigProvider implements Provider<HostConfig> {
            private final ShoppingDependencies component;

            ApiConfigProvider(ShoppingDependencies component) {
                this.component = component;
            }

            @Override
            public HostConfig get() {
                return Preconditions.checkNotNullFromComponent(this.component.getCoreRepository());
            }
        }

        /**
         * Reads the AnalyticsListener from getAnalyticsSender() on every get() and throws on null.
         * The three view model providers are fed from it.
         */
        private static final class AnalyticsListenerProvider implements Provider<AnalyticsListener> {
            private final ShoppingDependencies component;

            AnalyticsListenerProvider(ShoppingDependencies component) {
                this.component = component;
            }

            @Override
            public AnalyticsListener get() {
                return Preconditions.checkNotNullFromComponent(this.component.getAnalyticsSender());
            }
        }

        /**
         * Reads Context from getContext() on every get() and throws on null. Only the data source
         * provider is fed from it.
         */
        private static final class ContextProvider implements Provider<Context> {
            private final ShoppingDependencies component;

            ContextProvider(ShoppingDependencies component) {
                this.component = component;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.component.getContext());
            }
        }
    }

    /**
     * Only the dependencies object can be supplied. Every module is created with its no-argument
     * constructor inside build() unless a field is already set.
     */
    public static final class ShoppingComponentBuilder {
        private ShoppingModule shoppingModule;

        private ArticleInfoTypeModule articleModule;

        private ShoppingSearchFilterModule searchFilterModule;

        private ShoppingSearchModule searchModule;

        private ShoppingViewHistoryModule viewHistoryModule;

        private ShoppingWebViewModule feedModule;

        private WishlistModule wishlistModule;

        private ShoppingDependencies appComponent;

        private ShoppingComponentBuilder() {
        }

        public ShoppingComponentBuilder setAppComponent(ShoppingDependencies appComponent) {
            // Rejects null right away with a NullPointerException rather than failing later in
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ShoppingFeatureComponent build() {
            // The defaults are stored back into the builder fields. Calling build() twice
            // therefore gives two components that share the same module instances, while their
            // providers and screen factories stay separate.
            if (shoppingModule == null) {
                this.shoppingModule = new ShoppingModule();
            }
            if (articleModule == null) {
                this.articleModule = new ArticleInfoTypeModule();
            }
            if (searchFilterModule == null) {
                this.searchFilterModule = new ShoppingSearchFilterModule();
            }
            if (searchModule == null) {
                this.searchModule = new ShoppingSearchModule();
            }
            if (viewHistoryModule == null) {
                this.viewHistoryModule = new ShoppingViewHistoryModule();
            }
            if (feedModule == null) {
                this.feedModule = new ShoppingWebViewModule();
            }
            if (wishlistModule == null) {
                this.wishlistModule = new WishlistModule();
            }
            // This check runs after the module defaults are set. If setAppComponent was never
            // called it throws, and no component is created.
            Preconditions.checkBuilderRequirement(appComponent, ShoppingDependencies.class);
            // The search filter, view history and wishlist modules reach the component only
            // through this constructor call and its initialize step.
            return new ShoppingComponentImpl(shoppingModule, articleModule, searchFilterModule, searchModule,viewHistoryModule, feedModule, wishlistModule, appComponent);
        }
    }
}
