/*
 * Calls IdentificationModule.provideInfoRepository with a ContentApi from its provider and returns
 * the result as a CitizenshipRepository; it takes the same input as
 * IdentificationFnsDataSourceFactory, which yields a DictionaryRepository from the same module.
 */
package app.identification.di2;

import content.ContentApi;

import identification.data.CitizenshipRepository;

/**
 * Supplies CitizenshipRepository from IdentificationModule on top of ContentApi.
 */
public final class IdentificationFnsRepositoryFactory implements dagger.internal.Factory<CitizenshipRepository> {
  private final IdentificationModule module;

  /**
   * Yields the ContentApi that the module turns into the repository.
   */
  private final javax.inject.Provider<ContentApi> dataSourceProvider;

  public IdentificationFnsRepositoryFactory(IdentificationModule module,
      javax.inject.Provider<ContentApi> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static IdentificationFnsRepositoryFactory create(IdentificationModule module,
      javax.inject.Provider<ContentApi> dataSourceProvider) {
    return new IdentificationFnsRepositoryFactory(module, dataSourceProvider);
  }

  /**
   * A null from provideInfoRepository raises a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static CitizenshipRepository provideInfoRepository(IdentificationModule module,
      ContentApi api) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInfoRepository(api));
  }

  @Override
  public CitizenshipRepository get() {
    return provideInfoRepository(module, dataSourceProvider.get());
  }
}
