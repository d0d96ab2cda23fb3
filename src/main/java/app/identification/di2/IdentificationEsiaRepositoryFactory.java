/*
 * Supplies ServiceRepository by passing an EsiaPersonifyApi to EsiaModule.provideEsiaRepository;
 * the api is the type IdentificationEsiaApiFactory builds, so the repository is created on top of
 * that api.
 */
package app.identification.di2;

import identification.api.EsiaPersonifyApi;
import identification.data.ServiceRepository;

public final class IdentificationEsiaRepositoryFactory implements dagger.internal.Factory<ServiceRepository> {
  private final EsiaModule module;

  private final javax.inject.Provider<EsiaPersonifyApi> apiProvider;

  public IdentificationEsiaRepositoryFactory(EsiaModule module,
      javax.inject.Provider<EsiaPersonifyApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static IdentificationEsiaRepositoryFactory create(EsiaModule module,
      javax.inject.Provider<EsiaPersonifyApi> apiProvider) {
    return new IdentificationEsiaRepositoryFactory(module, apiProvider);
  }

  public static ServiceRepository provideRepository(EsiaModule module, EsiaPersonifyApi api) {
    // A null module result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEsiaRepository(api));
  }

  @Override
  public ServiceRepository get() {
    // Resolves the api, then defers to the static method, with no caching between calls.
    return provideRepository(module, apiProvider.get());
  }
}
