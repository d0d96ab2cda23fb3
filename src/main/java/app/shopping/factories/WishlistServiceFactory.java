/*
 * Builds a WishlistUseCase from a wishlist repository, a catalog repository and a shop repository
 * through the module's createInteractor. The factory keeps one provider per dependency. get()
 * resolves them in argument order on every call and delegates to the static provide(), which calls
 * the module and throws if it gets null. WishlistViewModelFactory takes this use case as input.
 */
package app.shopping.factories;

import ru.quasano.money.shopping.di.modules.WishlistModule;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;
import shops.repository.WishlistRepository;

import wishlist.WishlistUseCase;

public final class WishlistServiceFactory implements dagger.internal.Factory<WishlistUseCase> {

    private final WishlistModule module;
    /**
     * Supplies the WishlistRepository. The next two fields supply the ShopCatalogRepository and
     * the ShopRepository, in the argument order of provide().
     */
    private final javax.inject.Provider<WishlistRepository> paramsProvider;
    private final javax.inject.Provider<ShopCatalogRepository> filterProvider;
    private final javax.inject.Provider<ShopRepository> storageProvider;

    public WishlistServiceFactory(WishlistModule module, javax.inject.Provider<WishlistRepository> paramsProvider, javax.inject.Provider<ShopCatalogRepository> filterProvider, javax.inject.Provider<ShopRepository> storageProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.filterProvider = filterProvider;
        this.storageProvider = storageProvider;
    }

    public static WishlistServiceFactory create(WishlistModule module, javax.inject.Provider<WishlistRepository> paramsProvider, javax.inject.Provider<ShopCatalogRepository> filterProvider, javax.inject.Provider<ShopRepository> storageProvider) {
        return new WishlistServiceFactory(module, paramsProvider, filterProvider, storageProvider);
    }

    public static WishlistUseCase provide(WishlistModule module, WishlistRepository wishlistRepository, ShopCatalogRepository catalogRepository, ShopRepository shopRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(wishlistRepository, catalogRepository, shopRepository));
    }

    @Override
    public WishlistUseCase get() {
        // Each call rebuilds through the module rather than reusing an earlier use case.
        return provide(module, paramsProvider.get(), filterProvider.get(), storageProvider.get());
    }
}
