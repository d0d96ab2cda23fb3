/*
 * Wraps FnsPersonifyApi into an FnsRepository through FnsModule.provideFnsRepository; the api is
 * fetched from its provider on each get(), so the repository is built anew per call unless the
 * module itself reuses one.
 */
package app.identification.di2;

import identification.api.FnsPersonifyApi;
import identification.data.FnsRepository;

public final class FnsRepositoryFactory implements dagger.internal.Factory<FnsRepository> {
  private final FnsModule module;

  private final javax.inject.Provider<FnsPersonifyApi> apiProvider;

  public FnsRepositoryFactory(FnsModule module, javax.inject.Provider<FnsPersonifyApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static FnsRepositoryFactory create(FnsModule module,
      javax.inject.Provider<FnsPersonifyApi> apiProvider) {
    return new FnsRepositoryFactory(module, apiProvider);
  }

  public static FnsRepository provideRepository(FnsModule module, FnsPersonifyApi api) {
    // A null module result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFnsRepository(api));
  }

  @Override
  public FnsRepository get() {
    // Resolves the api first, then builds the repository from it.
    return provideRepository(module, apiProvider.get());
  }
}
