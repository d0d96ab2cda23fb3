package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.shopping.analytics.ShoppingRepository;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;
import shops.repository.WishlistRepository;
import shops.repository.UserActionHandler;

import ru.quasano.money.shopping.di.ShoppingModule;

/**
 * Builds the ShoppingRepository from the catalog, shop, wishlist and user action sources.
 */
public final class ShoppingBasketProvider implements Factory<ShoppingRepository> {
    public static ShoppingRepository provideBasket(ShoppingModule module,
                                                   ShopCatalogRepository catalogSource,
                                                   ShopRepository shopSource,
                                                   WishlistRepository wishlistSource,
                                                   UserActionHandler distributor) {
        // Arguments are passed in the module's order, not in the order they are declared here.
        return Preconditions.checkNotNullFromProvides(module.provideArticleInteractor(catalogSource, shopSource, wishlistSource,
                distributor));
    }
}
