/*
 * Supplies an IdentificationEffectHandler by passing a ServiceRepository to
 * IdentificationEsiaPersonalDataModule.createInteractor; the repository is the type
 * IdentificationEsiaRepositoryFactory produces, and each get() fetches it anew before calling the
 * module.
 */
package app.identification.di2;

import app.identification.presentation.IdentificationEffectHandler;

import identification.data.ServiceRepository;

import ru.quasano.money.identification.di.IdentificationEsiaPersonalDataModule;

public final class IdentificationEsiaPersonalDataInteractorFactory implements dagger.internal.Factory<IdentificationEffectHandler> {
  private final IdentificationEsiaPersonalDataModule module;

  /**
   * Yields the ServiceRepository that is the module's only input.
   */
  private final javax.inject.Provider<ServiceRepository> repositoryProvider;

  public IdentificationEsiaPersonalDataInteractorFactory(
      IdentificationEsiaPersonalDataModule module,
      javax.inject.Provider<ServiceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static IdentificationEsiaPersonalDataInteractorFactory create(
      IdentificationEsiaPersonalDataModule module,
      javax.inject.Provider<ServiceRepository> repositoryProvider) {
    return new IdentificationEsiaPersonalDataInteractorFactory(module, repositoryProvider);
  }

  /**
   * The module's createInteractor returns an IdentificationEffectHandler here, not the
   * IdentificationSource that the authorization module's method of the same name returns.
   */
  public static IdentificationEffectHandler createInteractor(
      IdentificationEsiaPersonalDataModule module, ServiceRepository repository) {
    // A null module result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(repository));
  }

  @Override
  public IdentificationEffectHandler get() {
    return createInteractor(module, repositoryProvider.get());
  }
}
