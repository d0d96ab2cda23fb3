/*
 * A Dagger Factory for a ShopCatalogRepository made by ShoppingModule.provideArticlesRepository
 * from the shop API. get() resolves the API through the stored provider and defers to
 * provideCatalogSource. The static create() just wraps the constructor.
 */
package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shops.repository.ShopCatalogRepository;

import ru.quasano.money.shopping.di.ShoppingModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;

public final class ShoppingCatalogSourceProvider implements Factory<ShopCatalogRepository> {
    private final ShoppingModule module;
    private final Provider<YooshoppingShopApi> api;

    public ShoppingCatalogSourceProvider(ShoppingModule module,
                                    Provider<YooshoppingShopApi> api) {
        this.module = module;
        this.api = api;
    }

    public static ShoppingCatalogSourceProvider create(ShoppingModule module,
                                                  Provider<YooshoppingShopApi> api) {
        return new ShoppingCatalogSourceProvider(module, api);
    }

    /**
     * The module method called here is provideArticlesRepository, whose name doesn't mention the
     * catalog; the return type ShopCatalogRepository is what the binding relies on.
     */
    public static ShopCatalogRepository provideCatalogSource(ShoppingModule module, YooshoppingShopApi api) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.provideArticlesRepository(api));
    }

    @Override
    public ShopCatalogRepository get() {
        return provideCatalogSource(module, api.get());
    }
}
