/*
 * Supplies the fragment provider for the shops feature. get pulls a ShopsLegoFragmentProvider from
 * its provider and hands it to the static helper. The helper calls the module's
 * provideFeatureFragmentFactory and throws NullPointerException if that returns null. Each get
 * call repeats both steps, so whether anything is cached depends on the injected provider.
 */
package di.shopslego;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.shopslego.di.ShopsLegoModule;

public final class ShopsLegoCartServiceProvider implements Factory<ShopsFragmentProvider> {
  private final ShopsLegoModule module;

  private final Provider<ShopsLegoFragmentProvider> cartProvider;

  public ShopsLegoCartServiceProvider(ShopsLegoModule module,
      Provider<ShopsLegoFragmentProvider> cartProvider) {
    this.module = module;
    this.cartProvider = cartProvider;
  }

  @Override
  public ShopsFragmentProvider get() {
    return provideFeatureFragmentFactory(module, cartProvider.get());
  }

  public static ShopsLegoCartServiceProvider create(ShopsLegoModule module,
      Provider<ShopsLegoFragmentProvider> cartProvider) {
    return new ShopsLegoCartServiceProvider(module, cartProvider);
  }

  public static ShopsFragmentProvider provideFeatureFragmentFactory(ShopsLegoModule module,
      ShopsLegoFragmentProvider cart) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFragmentFactory(cart));
  }
}
