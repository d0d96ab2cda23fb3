/*
 * A Dagger Factory for a UserActionHandler that ShoppingModule.provideArticleUserActionsRepository
 * builds from the shop API. get() resolves the API on each call and delegates to the static
 * method.
 */
package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shops.repository.UserActionHandler;

import ru.quasano.money.shopping.di.ShoppingModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;

public final class ShoppingShopSourceProvider implements Factory<UserActionHandler> {
    private final ShoppingModule module;
    private final Provider<YooshoppingShopApi> api;

    public ShoppingShopSourceProvider(ShoppingModule module,
                                 Provider<YooshoppingShopApi> api) {
        this.module = module;
        this.api = api;
    }

    public static ShoppingShopSourceProvider create(ShoppingModule module,
                                               Provider<YooshoppingShopApi> api) {
        return new ShoppingShopSourceProvider(module, api);
    }

    /**
     * The UserActionHandler made here is the type that ShoppingBasketProvider and
     * ShoppingFeatureProvider take as a dependency. ShoppingApiProvider yields a different type,
     * ShopUserActionHandler.
     */
    public static UserActionHandler provideArticleUserActionsRepository(ShoppingModule module, YooshoppingShopApi api) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.provideArticleUserActionsRepository(api));
    }

    @Override
    public UserActionHandler get() {
        return provideArticleUserActionsRepository(module, api.get());
    }
}
