package app.identification.di2;

import content.ContentApi2;

import identification.data.DictionaryRepository;

public final class IdentificationFnsDataSourceFactory implements dagger.internal.Factory<DictionaryRepository> {
  /**
   * Calls provideMethodsRepository, which returns a DictionaryRepository.
   */
  public static DictionaryRepository provideDataSource(IdentificationModule module,
      ContentApi2 api) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMethodsRepository(api));
  }
}
