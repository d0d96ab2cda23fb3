/*
 * Turns an IdentificationSource into a ViewModel through
 * IdentificationEsiaAuthorizationModule.provideViewModel; the result is typed only as the base
 * ViewModel, so the concrete class is decided inside the module, and each get() asks the module
 * again.
 */
package app.identification.di2;

import androidx.lifecycle.ViewModel;

import identification.source.IdentificationSource;

import ru.quasano.money.identification.di.IdentificationEsiaAuthorizationModule;

public final class IdentificationEsiaAuthorizationViewModelFactory implements dagger.internal.Factory<ViewModel> {
  private final IdentificationEsiaAuthorizationModule module;

  /**
   * Yields the IdentificationSource, the type that
   * IdentificationEsiaAuthorizationInteractorFactory builds.
   */
  private final javax.inject.Provider<IdentificationSource> interactorProvider;

  public IdentificationEsiaAuthorizationViewModelFactory(
      IdentificationEsiaAuthorizationModule module,
      javax.inject.Provider<IdentificationSource> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static IdentificationEsiaAuthorizationViewModelFactory create(
      IdentificationEsiaAuthorizationModule module,
      javax.inject.Provider<IdentificationSource> interactorProvider) {
    return new IdentificationEsiaAuthorizationViewModelFactory(module, interactorProvider);
  }

  public static ViewModel provideViewModel(IdentificationEsiaAuthorizationModule module,
      IdentificationSource interactor) {
    // A null module result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(interactor));
  }

  @Override
  public ViewModel get() {
    // One interactor lookup per call, then the module builds the ViewModel from it.
    return provideViewModel(module, interactorProvider.get());
  }
}
