/*
 * Produces an IdentificationSource by handing a ServiceRepository and an
 * IdentificationStatusSource to IdentificationEsiaAuthorizationModule.createInteractor. Its output
 * type is the input type of IdentificationEsiaAuthorizationViewModelFactory, and its repository
 * type is what IdentificationEsiaRepositoryFactory produces. Each get() resolves both inputs again
 * and calls the module, keeping nothing between calls.
 */
package app.identification.di2;

import app.auth.IdentificationStatusSource;

import identification.data.ServiceRepository;
import identification.source.IdentificationSource;

import ru.quasano.money.identification.di.IdentificationEsiaAuthorizationModule;

public final class IdentificationEsiaAuthorizationInteractorFactory implements dagger.internal.Factory<IdentificationSource> {
  private final IdentificationEsiaAuthorizationModule module;

  /**
   * Supplies the ServiceRepository passed as createInteractor's first argument.
   */
  private final javax.inject.Provider<ServiceRepository> repositoryProvider;

  /**
   * Yields the IdentificationStatusSource passed as createInteractor's second argument.
   */
  private final javax.inject.Provider<IdentificationStatusSource> interactorProvider;

  public IdentificationEsiaAuthorizationInteractorFactory(
      IdentificationEsiaAuthorizationModule module,
      javax.inject.Provider<ServiceRepository> repositoryProvider,
      javax.inject.Provider<IdentificationStatusSource> interactorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  public static IdentificationEsiaAuthorizationInteractorFactory create(
      IdentificationEsiaAuthorizationModule module,
      javax.inject.Provider<ServiceRepository> repositoryProvider,
      javax.inject.Provider<IdentificationStatusSource> interactorProvider) {
    return new IdentificationEsiaAuthorizationInteractorFactory(module, repositoryProvider, interactorProvider);
  }

  public static IdentificationSource createInteractor(
      IdentificationEsiaAuthorizationModule module, ServiceRepository repository,
      IdentificationStatusSource interactor) {
    // Argument order is repository first, then status source; a null module result
    // throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(repository, interactor));
  }

  @Override
  public IdentificationSource get() {
    // The repository is resolved before the status source, following Java's left-to-right argument
    // evaluation.
    return createInteractor(module, repositoryProvider.get(), interactorProvider.get());
  }
}
