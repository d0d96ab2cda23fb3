/*
 * A Dagger Factory for the shop API client that ShoppingModule builds from an OkHttpClient and a
 * HostConfig. get() resolves both providers on each call and goes through provideShopApi. The API
 * it yields is the input to ShoppingApiProvider, ShoppingCatalogSourceProvider,
 * ShoppingDataSourceProvider, ShoppingShopSourceProvider and ShoppingWishlistSourceProvider.
 */
package shopping;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.hosts.HostConfig;

import ru.quasano.money.shopping.di.ShoppingModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;

public final class ShoppingShopApiProvider implements Factory<YooshoppingShopApi> {
    private final ShoppingModule module;
    private final Provider<OkHttpClient> httpClient;
    /**
     * Provides the HostConfig, which is passed second to the module.
     */
    private final Provider<HostConfig> gateway;

    public ShoppingShopApiProvider(ShoppingModule module,
                                   Provider<OkHttpClient> httpClient,
                                   Provider<HostConfig> gateway) {
        this.module = module;
        this.httpClient = httpClient;
        this.gateway = gateway;
    }

    public static ShoppingShopApiProvider create(ShoppingModule module,
                                                 Provider<OkHttpClient> httpClient,
                                                 Provider<HostConfig> gateway) {
        return new ShoppingShopApiProvider(module, httpClient, gateway);
    }

    public static YooshoppingShopApi provideShopApi(ShoppingModule module,
                                   OkHttpClient httpClient,
                                   HostConfig gateway) {
        // The module builds the client from the given HTTP client and host config; a null result
        // throws.
        return Preconditions.checkNotNullFromProvides(module.provideYooshoppingShopApi(httpClient, gateway));
    }

    @Override
    public YooshoppingShopApi get() {
        return provideShopApi(module, httpClient.get(), gateway.get());
    }
}
