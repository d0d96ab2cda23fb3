/*
 * A Dagger Factory for a ShoppingRepository that ShoppingModule.provideArticleInteractor assembles
 * from four sources: the catalog repository, the shop repository, the wishlist repository and a
 * user action handler. The instance holds the module and one provider per source. get() resolves
 * all four and calls the static provideArticleInteractor, which any caller with values already in
 * hand can also use.
 */
package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.shopping.analytics.ShoppingRepository;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;
import shops.repository.WishlistRepository;
import shops.repository.UserActionHandler;

import ru.quasano.money.shopping.di.ShoppingModule;

public final class ShoppingBasketProvider implements Factory<ShoppingRepository> {
    private final ShoppingModule module;
    private final Provider<ShopCatalogRepository> catalogSourceProvider;
    private final Provider<ShopRepository> shopSourceProvider;
    private final Provider<WishlistRepository> wishlistSourceProvider;
    /**
     * Supplies the UserActionHandler, which is passed last as the distributor.
     */
    private final Provider<UserActionHandler> distributorProvider;

    public ShoppingBasketProvider(ShoppingModule module, Provider<ShopCatalogRepository> catalogSourceProvider, Provider<ShopRepository> shopSourceProvider, Provider<WishlistRepository> wishlistSourceProvider, Provider<UserActionHandler> distributorProvider) {
        this.module = module;
        this.catalogSourceProvider = catalogSourceProvider;
        this.shopSourceProvider = shopSourceProvider;
        this.wishlistSourceProvider = wishlistSourceProvider;
        this.distributorProvider = distributorProvider;
    }

    @Override
    public ShoppingRepository get() {
        // The providers are resolved left to right on every get(): catalog, shop, wishlist, then
        // handler. Nothing is cached in this class.
        return provideArticleInteractor(module, catalogSourceProvider.get(), shopSourceProvider.get(), wishlistSourceProvider.get(), distributorProvider.get());
    }

    public static ShoppingBasketProvider create(ShoppingModule module, Provider<ShopCatalogRepository> catalogSourceProvider, Provider<ShopRepository> shopSourceProvider, Provider<WishlistRepository> wishlistSourceProvider, Provider<UserActionHandler> distributorProvider) {
        return new ShoppingBasketProvider(module, catalogSourceProvider, shopSourceProvider, wishlistSourceProvider, distributorProvider);
    }

    /**
     * Argument order to the module is catalog, shop, wishlist, handler. ShoppingFeatureProvider
     * takes the same four types in a different order: catalog, wishlist, handler, shop.
     */
    public static ShoppingRepository provideArticleInteractor(ShoppingModule module,
                                                   ShopCatalogRepository catalogSource,
                                                   ShopRepository shopSource,
                                                   WishlistRepository wishlistSource,
                                                   UserActionHandler distributor) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of passing the null on.
        return Preconditions.checkNotNullFromProvides(module.provideArticleInteractor(catalogSource, shopSource, wishlistSource,
                distributor));
    }
}
