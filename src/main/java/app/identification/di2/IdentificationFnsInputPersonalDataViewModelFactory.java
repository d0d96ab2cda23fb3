/*
 * Dagger factory whose get() resolves the interactor and the analytics listener from their
 * providers and hands them to the static provideViewModel. The static method can also be called
 * directly with ready values. Either way the module builds the instance, and this factory keeps
 * nothing between calls.
 */
package app.identification.di2;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import identification.personaldata.FnsInputPersonalDataInteractor;

import ru.quasano.money.identification.di.IdentificationFnsInputPersonalDataModule;

/**
 * Supplies the ViewModel for FNS personal data input by passing the interactor and the analytics
 * listener to the module.
 */
public final class IdentificationFnsInputPersonalDataViewModelFactory implements dagger.internal.Factory<ViewModel> {
  private final IdentificationFnsInputPersonalDataModule module;

  /**
   * Yields the FnsInputPersonalDataInteractor passed first to the module.
   */
  private final javax.inject.Provider<FnsInputPersonalDataInteractor> interactorProvider;

  /**
   * Yields the AnalyticsListener passed as the module's second argument.
   */
  private final javax.inject.Provider<AnalyticsListener> routerProvider;

  public IdentificationFnsInputPersonalDataViewModelFactory(
      IdentificationFnsInputPersonalDataModule module,
      javax.inject.Provider<FnsInputPersonalDataInteractor> interactorProvider,
      javax.inject.Provider<AnalyticsListener> routerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static IdentificationFnsInputPersonalDataViewModelFactory create(
      IdentificationFnsInputPersonalDataModule module,
      javax.inject.Provider<FnsInputPersonalDataInteractor> interactorProvider,
      javax.inject.Provider<AnalyticsListener> routerProvider) {
    return new IdentificationFnsInputPersonalDataViewModelFactory(module, interactorProvider, routerProvider);
  }

  public static ViewModel provideViewModel(IdentificationFnsInputPersonalDataModule module,
      FnsInputPersonalDataInteractor interactor, AnalyticsListener router) {
    // A null module result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(interactor, router));
  }

  @Override
  public ViewModel get() {
    // The interactor is resolved before the listener, matching provideViewModel's parameter order.
    return provideViewModel(module, interactorProvider.get(), routerProvider.get());
  }
}
