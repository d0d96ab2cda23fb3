package app.shopping.factories;

import app.shopping.viewhistory.ViewHistoryRepository;

import ru.quasano.money.shopping.di.modules.ShoppingViewHistoryModule;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;

/**
 * Supplies the view history repository built from the catalog and shop repositories.
 */
public final class ShoppingViewHistoryServiceFactory implements e5.c_2<ViewHistoryRepository> {

    private final ShoppingViewHistoryModule module;
    private final g6.a_2<ShopCatalogRepository> paramsProvider;
    private final g6.a_2<ShopRepository> storageProvider;

    public ShoppingViewHistoryServiceFactory(ShoppingViewHistoryModule module, g6.a_2<ShopCatalogRepository> paramsProvider, g6.a_2<ShopRepository> storageProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.storageProvider = storageProvider;
    }

    public static ShoppingViewHistoryServiceFactory create(ShoppingViewHistoryModule module, g6.a_2<ShopCatalogRepository> paramsProvider, g6.a_2<ShopRepository> storageProvider) {
        return new ShoppingViewHistoryServiceFactory(module, paramsProvider, storageProvider);
    }

    /**
     * The catalog repository must come before the shop repository, matching createInteractor.
     */
    public static ViewHistoryRepository provide(ShoppingViewHistoryModule module, ShopCatalogRepository catalogRepository, ShopRepository shopRepository) {
        return e5.f_2.f(module.createInteractor(catalogRepository, shopRepository));
    }

    @Override
    public ViewHistoryRepository get() {
        // The params provider gives the catalog, and the storage provider gives the shop
        // repository.
        return provide(module, paramsProvider.get(), storageProvider.get());
    }
}
