/*
 * Builds a ShopSearchGateway from a ShopCatalogRepository using the module's
 * createSearchFilterInteractor. The static create() returns a new factory, and get() resolves the
 * repository provider on each call. provide() runs the module method and throws on a null result.
 * SearchFilterViewModelFactory consumes this output type.
 */
package app.shopping.factories;

import app.shopping.search.ShopSearchGateway;

import ru.quasano.money.shopping.di.modules.ShoppingSearchFilterModule;

import shops.repository.ShopCatalogRepository;

public final class ShoppingSearchFilterServiceFactory implements dagger.internal.Factory<ShopSearchGateway> {

    private final ShoppingSearchFilterModule module;
    /**
     * Supplies the ShopCatalogRepository that is handed to the module as the only argument.
     */
    private final javax.inject.Provider<ShopCatalogRepository> filterProvider;

    public ShoppingSearchFilterServiceFactory(ShoppingSearchFilterModule module, javax.inject.Provider<ShopCatalogRepository> filterProvider) {
        this.module = module;
        this.filterProvider = filterProvider;
    }

    public static ShoppingSearchFilterServiceFactory create(ShoppingSearchFilterModule module, javax.inject.Provider<ShopCatalogRepository> filterProvider) {
        return new ShoppingSearchFilterServiceFactory(module, filterProvider);
    }

    public static ShopSearchGateway provide(ShoppingSearchFilterModule module, ShopCatalogRepository catalogRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSearchFilterInteractor(catalogRepository));
    }

    @Override
    public ShopSearchGateway get() {
        return provide(module, filterProvider.get());
    }
}
