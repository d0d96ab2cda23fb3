package app.identification.di2;

import content.ContentApi2;

import identification.data.CitizenshipRepository;

/**
 * Supplies CitizenshipRepository from IdentificationModule on top of ContentApi2.
 */
public final class IdentificationFnsRepositoryFactory implements dagger.internal.Factory<CitizenshipRepository> {
  private final IdentificationModule module;

  private final javax.inject.Provider<ContentApi2> dataSourceProvider;

  public IdentificationFnsRepositoryFactory(IdentificationModule module,
      javax.inject.Provider<ContentApi2> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static IdentificationFnsRepositoryFactory create(IdentificationModule module,
      javax.inject.Provider<ContentApi2> dataSourceProvider) {
    return new IdentificationFnsRepositoryFactory(module, dataSourceProvider);
  }

  public static CitizenshipRepository provideRepository(IdentificationModule module,
      ContentApi2 api) {
    // Calls provideInfoRepository, whose name differs from the repository type it returns.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInfoRepository(api));
  }

  @Override
  public CitizenshipRepository get() {
    // The content API is resolved on every call.
    return provideRepository(module, dataSourceProvider.get());
  }
}
