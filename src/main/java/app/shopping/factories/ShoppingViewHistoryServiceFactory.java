/*
 * Builds a ViewHistoryRepository from a catalog repository and a shop repository using the
 * module's createInteractor. The constructor stores the module and two providers, and create()
 * wraps the constructor. get() resolves both providers on each call, and provide() makes the
 * module call and throws on null. ShoppingViewHistoryViewModelFactory accepts this output type.
 */
package app.shopping.factories;

import app.shopping.viewhistory.ViewHistoryRepository;

import ru.quasano.money.shopping.di.modules.ShoppingViewHistoryModule;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;

public final class ShoppingViewHistoryServiceFactory implements dagger.internal.Factory<ViewHistoryRepository> {

    private final ShoppingViewHistoryModule module;
    /**
     * Supplies the ShopCatalogRepository, which is passed first to createInteractor.
     */
    private final javax.inject.Provider<ShopCatalogRepository> paramsProvider;
    /**
     * Supplies the ShopRepository, which is passed second.
     */
    private final javax.inject.Provider<ShopRepository> storageProvider;

    public ShoppingViewHistoryServiceFactory(ShoppingViewHistoryModule module, javax.inject.Provider<ShopCatalogRepository> paramsProvider, javax.inject.Provider<ShopRepository> storageProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.storageProvider = storageProvider;
    }

    public static ShoppingViewHistoryServiceFactory create(ShoppingViewHistoryModule module, javax.inject.Provider<ShopCatalogRepository> paramsProvider, javax.inject.Provider<ShopRepository> storageProvider) {
        return new ShoppingViewHistoryServiceFactory(module, paramsProvider, storageProvider);
    }

    public static ViewHistoryRepository provide(ShoppingViewHistoryModule module, ShopCatalogRepository catalogRepository, ShopRepository shopRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(catalogRepository, shopRepository));
    }

    @Override
    public ViewHistoryRepository get() {
        // Each call goes back to the module, so nothing here caches the built repository.
        return provide(module, paramsProvider.get(), storageProvider.get());
    }
}
