package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import shops.repository.ShopUserActionHandler;

import ru.quasano.money.shopping.di.ShoppingModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;

/**
 * Supplies the shop user action handler built on the shop API.
 */
public final class ShoppingApiProvider implements Factory<ShopUserActionHandler> {
    public static ShopUserActionHandler provideApi(ShoppingModule module, YooshoppingShopApi api) {
        // The module result passes through f_2.f.
        return Preconditions.checkNotNullFromProvides(module.provideShopsUserActionsRepository(api));
    }
}
