/*
 * A Dagger Factory for a WishlistRepository that ShoppingModule.provideWishlistRepository builds
 * from both the wishlist API and the shop API. get() resolves the wishlist API first, then the
 * shop API, and passes them to provideWishlistSource. The repository it yields feeds
 * ShoppingBasketProvider, ShoppingFeatureProvider and ShoppingSearchProvider.
 */
package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shops.repository.WishlistRepository;

import ru.quasano.money.shopping.di.ShoppingModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingWishlistApi;

public final class ShoppingWishlistSourceProvider implements Factory<WishlistRepository> {
    private final ShoppingModule module;
    /**
     * Two API providers of different types; the wishlist API comes first in every signature in
     * this class.
     */
    private final Provider<YooshoppingWishlistApi> wishlistApi;
    private final Provider<YooshoppingShopApi> shopApi;

    public ShoppingWishlistSourceProvider(ShoppingModule module,
                                 Provider<YooshoppingWishlistApi> wishlistApi,
                                 Provider<YooshoppingShopApi> shopApi) {
        this.module = module;
        this.wishlistApi = wishlistApi;
        this.shopApi = shopApi;
    }

    public static ShoppingWishlistSourceProvider create(ShoppingModule module,
                                               Provider<YooshoppingWishlistApi> wishlistApi,
                                               Provider<YooshoppingShopApi> shopApi) {
        return new ShoppingWishlistSourceProvider(module, wishlistApi, shopApi);
    }

    public static WishlistRepository provideWishlistSource(ShoppingModule module,
                                             YooshoppingWishlistApi wishlistApi,
                                             YooshoppingShopApi shopApi) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.provideWishlistRepository(wishlistApi, shopApi));
    }

    @Override
    public WishlistRepository get() {
        return provideWishlistSource(module, wishlistApi.get(), shopApi.get());
    }
}
