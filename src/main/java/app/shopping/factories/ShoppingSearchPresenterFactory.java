/*
 * Assembles a SearchQueryActions from four repositories through the module's
 * createSearchInteractor. The factory stores one provider per repository. get() resolves all four
 * in order and passes them, with the module, to the static provide(), which returns the module's
 * result or throws if it is null. ShoppingSearchViewModelFactory takes in this output type.
 */
package app.shopping.factories;

import ru.quasano.money.shopping.di.modules.ShoppingSearchModule;

import shopping.search.SearchQueryActions;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;
import shops.repository.UserActionHandler;
import shops.repository.WishlistRepository;

public final class ShoppingSearchPresenterFactory implements dagger.internal.Factory<SearchQueryActions> {

    private final ShoppingSearchModule module;
    /**
     * Supplies the ShopCatalogRepository. The next three fields supply, in order, the
     * UserActionHandler, the WishlistRepository and the ShopRepository, matching the argument
     * order of provide().
     */
    private final javax.inject.Provider<ShopCatalogRepository> paramsProvider;
    private final javax.inject.Provider<UserActionHandler> filterProvider;
    private final javax.inject.Provider<WishlistRepository> sortProvider;
    private final javax.inject.Provider<ShopRepository> pagingProvider;

    public ShoppingSearchPresenterFactory(ShoppingSearchModule module, javax.inject.Provider<ShopCatalogRepository> paramsProvider, javax.inject.Provider<UserActionHandler> filterProvider, javax.inject.Provider<WishlistRepository> sortProvider, javax.inject.Provider<ShopRepository> pagingProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.filterProvider = filterProvider;
        this.sortProvider = sortProvider;
        this.pagingProvider = pagingProvider;
    }

    public static ShoppingSearchPresenterFactory create(ShoppingSearchModule module, javax.inject.Provider<ShopCatalogRepository> paramsProvider, javax.inject.Provider<UserActionHandler> filterProvider, javax.inject.Provider<WishlistRepository> sortProvider, javax.inject.Provider<ShopRepository> pagingProvider) {
        return new ShoppingSearchPresenterFactory(module, paramsProvider, filterProvider, sortProvider, pagingProvider);
    }

    public static SearchQueryActions provide(ShoppingSearchModule module, ShopCatalogRepository catalogRepository, UserActionHandler userActionHandler, WishlistRepository wishlistRepository, ShopRepository shopRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSearchInteractor(catalogRepository, userActionHandler, wishlistRepository, shopRepository));
    }

    @Override
    public SearchQueryActions get() {
        // Providers are resolved left to right, so if one of them throws, the later ones are never
        // asked.
        return provide(module, paramsProvider.get(), filterProvider.get(), sortProvider.get(), pagingProvider.get());
    }
}
