/*
 * Supplies a ViewModelProvider.Factory by handing a map of string keys to ViewModel providers to
 * ViewModelFactoryModule.provideViewModelFactory.
 */
package app.di4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  /**
   * Provider of the whole creators map. The map is fetched on each get() rather than at
   * construction.
   */
  private final Provider<Map<String, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryProvider(ViewModelFactoryModule module,
      Provider<Map<String, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideFactory(module, creatorsProvider.get());
  }

  public static ViewModelProvider.Factory provideFactory(ViewModelFactoryModule module,
      Map<String, Provider<ViewModel>> creators) {
    // A null factory from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(creators));
  }
}
