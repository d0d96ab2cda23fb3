/*
 * Creates a ViewModel from a single AnalyticsListener through
 * IdentificationFnsSuccessModule.provideViewModel; unlike the other ViewModel factories in this
 * package, no interactor is involved, and each get() resolves the listener and asks the module
 * again.
 */
package app.identification.di2;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import ru.quasano.money.identification.di.IdentificationFnsSuccessModule;

public final class IdentificationFnsSuccessViewModelFactory implements dagger.internal.Factory<ViewModel> {
  private final IdentificationFnsSuccessModule module;

  /**
   * Yields the AnalyticsListener, which is the module's only input.
   */
  private final javax.inject.Provider<AnalyticsListener> routerProvider;

  public IdentificationFnsSuccessViewModelFactory(IdentificationFnsSuccessModule module,
      javax.inject.Provider<AnalyticsListener> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static IdentificationFnsSuccessViewModelFactory create(
      IdentificationFnsSuccessModule module, javax.inject.Provider<AnalyticsListener> routerProvider) {
    return new IdentificationFnsSuccessViewModelFactory(module, routerProvider);
  }

  public static ViewModel provideViewModel(IdentificationFnsSuccessModule module,
      AnalyticsListener router) {
    // A null module result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(router));
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, routerProvider.get());
  }
}
