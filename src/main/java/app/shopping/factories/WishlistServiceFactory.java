package app.shopping.factories;

import ru.quasano.money.shopping.di.modules.WishlistModule;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;
import shops.repository.WishlistRepository;

import wishlist.WishlistUseCase;

/**
 * Supplies the wishlist use case from the wishlist, catalog and shop repositories.
 */
public final class WishlistServiceFactory implements e5.c_2<WishlistUseCase> {

    private final WishlistModule module;
    private final g6.a_2<WishlistRepository> paramsProvider;
    private final g6.a_2<ShopCatalogRepository> filterProvider;
    private final g6.a_2<ShopRepository> storageProvider;

    public WishlistServiceFactory(WishlistModule module, g6.a_2<WishlistRepository> paramsProvider, g6.a_2<ShopCatalogRepository> filterProvider, g6.a_2<ShopRepository> storageProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.filterProvider = filterProvider;
        this.storageProvider = storageProvider;
    }

    public static WishlistServiceFactory create(WishlistModule module, g6.a_2<WishlistRepository> paramsProvider, g6.a_2<ShopCatalogRepository> filterProvider, g6.a_2<ShopRepository> storageProvider) {
        return new WishlistServiceFactory(module, paramsProvider, filterProvider, storageProvider);
    }

    /**
     * The order wishlist, catalog, shop must match the module's createInteractor.
     */
    public static WishlistUseCase provide(WishlistModule module, WishlistRepository wishlistRepository, ShopCatalogRepository catalogRepository, ShopRepository shopRepository) {
        return e5.f_2.f(module.createInteractor(wishlistRepository, catalogRepository, shopRepository));
    }

    @Override
    public WishlistUseCase get() {
        // The params provider gives the wishlist, the filter provider the catalog, and the storage
        // provider the shop repository.
        return provide(module, paramsProvider.get(), filterProvider.get(), storageProvider.get());
    }
}
