/*
 * Builds a ViewModel by passing IdentificationEffects and an AnalyticsListener to
 * IdentificationFnsInputSecondDocumentModule.provideViewModel; the result is typed only as
 * ViewModel, and get() resolves both inputs and then delegates to the static method.
 */
package app.identification.di2;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import ru.quasano.money.identification.di.IdentificationFnsInputSecondDocumentModule;

import identification.logic.IdentificationEffects;

public final class IdentificationFnsInputSecondDocumentViewModelFactory implements dagger.internal.Factory<ViewModel> {
  private final IdentificationFnsInputSecondDocumentModule module;

  /**
   * Yields the IdentificationEffects, the type that
   * IdentificationFnsInputSecondDocumentInteractorFactory produces.
   */
  private final javax.inject.Provider<IdentificationEffects> interactorProvider;

  /**
   * Yields the AnalyticsListener given to the module as its second argument.
   */
  private final javax.inject.Provider<AnalyticsListener> routerProvider;

  public IdentificationFnsInputSecondDocumentViewModelFactory(
      IdentificationFnsInputSecondDocumentModule module,
      javax.inject.Provider<IdentificationEffects> interactorProvider,
      javax.inject.Provider<AnalyticsListener> routerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static IdentificationFnsInputSecondDocumentViewModelFactory create(
      IdentificationFnsInputSecondDocumentModule module,
      javax.inject.Provider<IdentificationEffects> interactorProvider,
      javax.inject.Provider<AnalyticsListener> routerProvider) {
    return new IdentificationFnsInputSecondDocumentViewModelFactory(module, interactorProvider, routerProvider);
  }

  public static ViewModel provideViewModel(IdentificationFnsInputSecondDocumentModule module,
      IdentificationEffects interactor, AnalyticsListener router) {
    // A null module result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(interactor, router));
  }

  @Override
  public ViewModel get() {
    // The effects are resolved before the listener, following the module's parameter order.
    return provideViewModel(module, interactorProvider.get(), routerProvider.get());
  }
}
