/*
 * Dagger factory that supplies the shops preview repository. get resolves the shop API from its
 * provider and passes it, with the module, to the static provideShopRepository. That method
 * delegates to the module's provideShopsLegoRepository and throws NullPointerException if the
 * result is null. The constructor and create only store the module and the provider, so no API is
 * fetched until get is called. Each get call repeats the lookup and the build.
 */
package di.shopslego;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.shopslego.di.ShopsLegoModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;

import shops.ShopsPreviewRepository;

public final class ShopRepositoryProvider implements Factory<ShopsPreviewRepository> {
  private final ShopsLegoModule module;

  private final Provider<YooshoppingShopApi> shopApiProvider;

  public ShopRepositoryProvider(ShopsLegoModule module,
      Provider<YooshoppingShopApi> shopApiProvider) {
    this.module = module;
    this.shopApiProvider = shopApiProvider;
  }

  @Override
  public ShopsPreviewRepository get() {
    return provideShopRepository(module, shopApiProvider.get());
  }

  public static ShopRepositoryProvider create(ShopsLegoModule module,
      Provider<YooshoppingShopApi> shopApiProvider) {
    return new ShopRepositoryProvider(module, shopApiProvider);
  }

  public static ShopsPreviewRepository provideShopRepository(ShopsLegoModule module,
      YooshoppingShopApi api) {
    return Preconditions.checkNotNullFromProvides(module.provideShopsLegoRepository(api));
  }
}
