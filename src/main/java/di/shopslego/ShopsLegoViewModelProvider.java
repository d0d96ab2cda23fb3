/*
 * Builds the all-shops view model. get resolves the AllShopsInteractor and then the analytics
 * listener, and provideAllShopsViewModel passes both to the module. It throws NullPointerException
 * if the module returns null. The shape matches ShopsLegoCatalogViewModelProvider, but it depends
 * on AllShopsInteractor, the type ShopsLegoServiceProvider produces, instead of
 * ShopsLegoInteractor.
 */
package di.shopslego;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.shopslego.di.ShopsLegoModule;

import analytics4.AnalyticsListener;
import shopsList.AllShopsInteractor;

public final class ShopsLegoViewModelProvider implements Factory<ViewModel> {
  private final ShopsLegoModule module;

  private final Provider<AllShopsInteractor> shopService;

  private final Provider<AnalyticsListener> analyticsProvider;

  public ShopsLegoViewModelProvider(ShopsLegoModule module,
      Provider<AllShopsInteractor> shopService,
      Provider<AnalyticsListener> analyticsProvider) {
    this.module = module;
    this.shopService = shopService;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    return provideAllShopsViewModel(module, shopService.get(), analyticsProvider.get());
  }

  public static ShopsLegoViewModelProvider create(ShopsLegoModule module,
      Provider<AllShopsInteractor> shopService,
      Provider<AnalyticsListener> analyticsProvider) {
    return new ShopsLegoViewModelProvider(module, shopService, analyticsProvider);
  }

  public static ViewModel provideAllShopsViewModel(ShopsLegoModule module,
      AllShopsInteractor shopService, AnalyticsListener analytics) {
    return Preconditions.checkNotNullFromProvides(module.provideAllShopsViewModel(shopService, analytics));
  }
}
