/*
 * A Dagger Factory for a ShopCatalogLoader that ShoppingModule.provideCategoryInteractor builds
 * from four shop sources. It stores the module plus providers for the catalog repository, the
 * wishlist repository, the user action handler and the shop repository. get() resolves them in
 * that order and passes them to the static provideCategoryInteractor. The same four types also
 * feed ShoppingBasketProvider, but there the shop repository comes second, so the argument order
 * differs between the two.
 */
package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.shopping.category.ShopCatalogLoader;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;
import shops.repository.UserActionHandler;
import shops.repository.WishlistRepository;

import ru.quasano.money.shopping.di.ShoppingModule;

public final class ShoppingFeatureProvider implements Factory<ShopCatalogLoader> {
    private final ShoppingModule module;
    private final Provider<ShopCatalogRepository> catalogSourceProvider;
    private final Provider<WishlistRepository> wishlistSourceProvider;
    /**
     * Supplies the UserActionHandler, the module's third argument.
     */
    private final Provider<UserActionHandler> userActionDistributorProvider;
    private final Provider<ShopRepository> shopSourceProvider;

    public ShoppingFeatureProvider(ShoppingModule module, Provider<ShopCatalogRepository> catalogSourceProvider, Provider<WishlistRepository> wishlistSourceProvider, Provider<UserActionHandler> userActionDistributorProvider, Provider<ShopRepository> shopSourceProvider) {
        this.module = module;
        this.catalogSourceProvider = catalogSourceProvider;
        this.wishlistSourceProvider = wishlistSourceProvider;
        this.userActionDistributorProvider = userActionDistributorProvider;
        this.shopSourceProvider = shopSourceProvider;
    }

    @Override
    public ShopCatalogLoader get() {
        // Every get() resolves all four providers again; this class caches no result.
        return provideCategoryInteractor(module, catalogSourceProvider.get(), wishlistSourceProvider.get(), userActionDistributorProvider.get(), shopSourceProvider.get());
    }

    /**
     * The parameter order matches the constructor: catalog, wishlist, handler, shop.
     */
    public static ShoppingFeatureProvider create(ShoppingModule module, Provider<ShopCatalogRepository> catalogSourceProvider, Provider<WishlistRepository> wishlistSourceProvider, Provider<UserActionHandler> userActionDistributorProvider, Provider<ShopRepository> shopSourceProvider) {
        return new ShoppingFeatureProvider(module, catalogSourceProvider, wishlistSourceProvider, userActionDistributorProvider, shopSourceProvider);
    }

    /**
     * Works with sources that are already resolved; the module receives them unchanged, in this
     * order.
     */
    public static ShopCatalogLoader provideCategoryInteractor(ShoppingModule module,
                                                   ShopCatalogRepository catalogSource,
                                                   WishlistRepository wishlistSource,
                                                   UserActionHandler userActionDistributor,
                                                   ShopRepository shopSource) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.provideCategoryInteractor(catalogSource, wishlistSource,
                userActionDistributor, shopSource));
    }
}
