/*
 * A Dagger Factory for an ArticleNavigator that ShoppingModule.provideAppShoppingFeatureApi builds
 * from a coroutine dispatcher and three shop sources: the catalog, shop and wishlist repositories.
 * The stored providers are resolved on each get(), dispatcher first, and passed to the static
 * provideAppShoppingFeatureApi. Unlike ShoppingBasketProvider and ShoppingFeatureProvider, this
 * factory uses no UserActionHandler.
 */
package shopping;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.article.nav.ArticleNavigator;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;
import shops.repository.WishlistRepository;

import ru.quasano.money.shopping.di.ShoppingModule;

public final class ShoppingSearchProvider implements Factory<ArticleNavigator> {
    private final ShoppingModule module;
    /**
     * Typed only as CoroutineDispatcher, so which dispatcher arrives depends on how this provider
     * is bound, not on the field name.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<ShopCatalogRepository> catalogSourceProvider;
    private final Provider<ShopRepository> shopSourceProvider;
    private final Provider<WishlistRepository> wishlistSourceProvider;

    public ShoppingSearchProvider(ShoppingModule module, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<ShopCatalogRepository> catalogSourceProvider, Provider<ShopRepository> shopSourceProvider, Provider<WishlistRepository> wishlistSourceProvider) {
        this.module = module;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.catalogSourceProvider = catalogSourceProvider;
        this.shopSourceProvider = shopSourceProvider;
        this.wishlistSourceProvider = wishlistSourceProvider;
    }

    @Override
    public ArticleNavigator get() {
        // Arguments are resolved left to right: dispatcher, catalog, shop, wishlist.
        return provideAppShoppingFeatureApi(module, ioDispatcherProvider.get(), catalogSourceProvider.get(), shopSourceProvider.get(), wishlistSourceProvider.get());
    }

    public static ShoppingSearchProvider create(ShoppingModule module, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<ShopCatalogRepository> catalogSourceProvider, Provider<ShopRepository> shopSourceProvider, Provider<WishlistRepository> wishlistSourceProvider) {
        return new ShoppingSearchProvider(module, ioDispatcherProvider, catalogSourceProvider, shopSourceProvider, wishlistSourceProvider);
    }

    /**
     * Returns an ArticleNavigator even though the method is named for a feature API; bind by the
     * return type.
     */
    public static ArticleNavigator provideAppShoppingFeatureApi(ShoppingModule module,
                                                 CoroutineDispatcher ioDispatcher,
                                                 ShopCatalogRepository catalogSource,
                                                 ShopRepository shopSource,
                                                 WishlistRepository wishlistSource) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.provideAppShoppingFeatureApi(ioDispatcher, catalogSource, shopSource,
                wishlistSource));
    }
}
