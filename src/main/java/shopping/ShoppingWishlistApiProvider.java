/*
 * A Dagger Factory for the wishlist API client, built by ShoppingModule from an OkHttpClient and a
 * HostConfig. It matches ShoppingShopApiProvider field for field. get() resolves both providers on
 * every call and goes through provideWishlistApi. Its output feeds ShoppingWishlistSourceProvider.
 */
package shopping;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.hosts.HostConfig;

import ru.quasano.money.shopping.di.ShoppingModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingWishlistApi;

public final class ShoppingWishlistApiProvider implements Factory<YooshoppingWishlistApi> {
    private final ShoppingModule module;
    private final Provider<OkHttpClient> httpClient;
    /**
     * The HostConfig, passed second to the module.
     */
    private final Provider<HostConfig> gateway;

    public ShoppingWishlistApiProvider(ShoppingModule module,
                        Provider<OkHttpClient> httpClient,
                        Provider<HostConfig> gateway) {
        this.module = module;
        this.httpClient = httpClient;
        this.gateway = gateway;
    }

    public static ShoppingWishlistApiProvider create(ShoppingModule module,
                                                     Provider<OkHttpClient> httpClient,
                                                     Provider<HostConfig> gateway) {
        return new ShoppingWishlistApiProvider(module, httpClient, gateway);
    }

    public static YooshoppingWishlistApi provideWishlistApi(ShoppingModule module,
                                                            OkHttpClient httpClient,
                                                            HostConfig gateway) {
        // Built from the same HTTP client and host config inputs as the shop API; a null result
        // throws.
        return Preconditions.checkNotNullFromProvides(module.provideYooshoppingWishlistApi(httpClient, gateway));
    }

    /**
     * Nothing is cached here; each get() calls the module again with freshly resolved inputs.
     */
    @Override
    public YooshoppingWishlistApi get() {
        return provideWishlistApi(module, httpClient.get(), gateway.get());
    }
}
