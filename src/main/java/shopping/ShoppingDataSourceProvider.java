/*
 * A Dagger Factory for a ShopRepository that ShoppingModule.provideShopsRepository builds from an
 * Android Context and the shop API. On each call, get() resolves the context and then the API, and
 * hands both to provideDataSource. create() is the static counterpart of the constructor.
 */
package shopping;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shops.repository.ShopRepository;

import ru.quasano.money.shopping.di.ShoppingModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;

public final class ShoppingDataSourceProvider implements Factory<ShopRepository> {
    private final ShoppingModule module;
    /**
     * The Android Context given to the module as its first argument.
     */
    private final Provider<Context> context;
    private final Provider<YooshoppingShopApi> api;

    public ShoppingDataSourceProvider(ShoppingModule module,
                                      Provider<Context> context,
                                      Provider<YooshoppingShopApi> api) {
        this.module = module;
        this.context = context;
        this.api = api;
    }

    public static ShoppingDataSourceProvider create(ShoppingModule module,
                                                    Provider<Context> context,
                                                    Provider<YooshoppingShopApi> api) {
        return new ShoppingDataSourceProvider(module, context, api);
    }

    /**
     * The Context goes before the API in the module call, matching the constructor's order.
     */
    public static ShopRepository provideDataSource(ShoppingModule module, Context context, YooshoppingShopApi api) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.provideShopsRepository(context, api));
    }

    @Override
    public ShopRepository get() {
        return provideDataSource(module, context.get(), api.get());
    }
}
