package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.shopping.category.ShopCatalogLoader;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;
import shops.repository.UserActionHandler;
import shops.repository.WishlistRepository;

import ru.quasano.money.shopping.di.ShoppingModule;

/**
 * Builds the ShopCatalogLoader; the wishlist source comes before the user action source in the
 * module call.
 */
public final class ShoppingFeatureProvider implements Factory<ShopCatalogLoader> {
    public static ShopCatalogLoader provideFeature(ShoppingModule module,
                                                   ShopCatalogRepository catalogSource,
                                                   WishlistRepository wishlistSource,
                                                   UserActionHandler userActionDistributor,
                                                   ShopRepository shopSource) {
        // The module result passes through f_2.f.
        return Preconditions.checkNotNullFromProvides(module.provideCategoryInteractor(catalogSource, wishlistSource,
                userActionDistributor, shopSource));
    }
}
