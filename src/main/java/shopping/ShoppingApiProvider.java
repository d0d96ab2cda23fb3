/*
 * A Dagger Factory for a ShopUserActionHandler that
 * ShoppingModule.provideShopsUserActionsRepository builds from the shop API. get() asks
 * apiProvider for the API on every call and passes it, with the module, to the static method.
 * create() is a static shorthand for the constructor.
 */
package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shops.repository.ShopUserActionHandler;

import ru.quasano.money.shopping.di.ShoppingModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;

public final class ShoppingApiProvider implements Factory<ShopUserActionHandler> {
    private final ShoppingModule module;
    /**
     * Source of the shop API client that is given to the module.
     */
    private final Provider<YooshoppingShopApi> apiProvider;

    public ShoppingApiProvider(ShoppingModule module, Provider<YooshoppingShopApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public ShopUserActionHandler get() {
        return provideShopsUserActionsRepository(module, apiProvider.get());
    }

    public static ShoppingApiProvider create(ShoppingModule module, Provider<YooshoppingShopApi> apiProvider) {
        return new ShoppingApiProvider(module, apiProvider);
    }

    /**
     * Usable without a Factory instance when the API is already at hand.
     */
    public static ShopUserActionHandler provideShopsUserActionsRepository(ShoppingModule module, YooshoppingShopApi api) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.provideShopsUserActionsRepository(api));
    }
}
