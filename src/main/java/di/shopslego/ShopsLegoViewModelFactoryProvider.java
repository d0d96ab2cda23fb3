/*
 * Produces the ViewModelProvider.Factory for the shops screens. get resolves a map from string
 * keys to view model providers, and the static helper hands that map to the module's
 * provideViewModelFactory. The helper throws NullPointerException if the module returns null. The
 * map values are providers, so resolving the map here builds no view model itself. It only passes
 * along the means to build them.
 */
package di.shopslego;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.shopslego.di.ShopsLegoModule;

public final class ShopsLegoViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final ShopsLegoModule module;

  private final Provider<Map<String, Provider<ViewModel>>> viewModelsProvider;

  public ShopsLegoViewModelFactoryProvider(ShopsLegoModule module, Provider<Map<String, Provider<ViewModel>>> viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, viewModelsProvider.get());
  }

  public static ShopsLegoViewModelFactoryProvider create(ShopsLegoModule module, Provider<Map<String, Provider<ViewModel>>> viewModelsProvider) {
    return new ShopsLegoViewModelFactoryProvider(module, viewModelsProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(ShopsLegoModule module,
      Map<String, Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModels));
  }
}
