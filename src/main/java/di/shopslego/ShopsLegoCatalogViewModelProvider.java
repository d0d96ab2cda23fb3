/*
 * Builds the catalog view model, typed only as ViewModel. get resolves the interactor first and
 * then the analytics listener from their providers. The static helper passes both to the module's
 * provideShopsLegoViewModel and throws NullPointerException on a null result. The ViewModel return
 * type matches the value type of the map of view model providers that
 * ShopsLegoViewModelFactoryProvider takes. Construction stores the three references and resolves
 * nothing.
 */
package di.shopslego;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.shopslego.di.ShopsLegoModule;

import analytics4.AnalyticsListener;
import shopslist.ShopsLegoInteractor;

public final class ShopsLegoCatalogViewModelProvider implements Factory<ViewModel> {
  private final ShopsLegoModule module;

  private final Provider<ShopsLegoInteractor> catalogService;

  private final Provider<AnalyticsListener> analyticsProvider;

  public ShopsLegoCatalogViewModelProvider(ShopsLegoModule module,
      Provider<ShopsLegoInteractor> catalogService,
      Provider<AnalyticsListener> analyticsProvider) {
    this.module = module;
    this.catalogService = catalogService;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Both providers are queried on every call, so each get may yield a distinct interactor,
    // listener and view model.
    return provideShopsLegoViewModel(module, catalogService.get(), analyticsProvider.get());
  }

  public static ShopsLegoCatalogViewModelProvider create(ShopsLegoModule module,
      Provider<ShopsLegoInteractor> catalogService,
      Provider<AnalyticsListener> analyticsProvider) {
    return new ShopsLegoCatalogViewModelProvider(module, catalogService, analyticsProvider);
  }

  public static ViewModel provideShopsLegoViewModel(ShopsLegoModule module,
      ShopsLegoInteractor catalogService, AnalyticsListener analytics) {
    return Preconditions.checkNotNullFromProvides(module.provideShopsLegoViewModel(catalogService, analytics));
  }
}
