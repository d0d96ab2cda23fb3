/*
 * Supplies DictionaryRepository by passing a ContentApi to
 * IdentificationModule.provideMethodsRepository; get() resolves the api once per call and
 * delegates to the static method.
 */
package app.identification.di2;

import content.ContentApi;

import identification.data.DictionaryRepository;

public final class IdentificationFnsDataSourceFactory implements dagger.internal.Factory<DictionaryRepository> {
  private final IdentificationModule module;

  private final javax.inject.Provider<ContentApi> apiProvider;

  public IdentificationFnsDataSourceFactory(IdentificationModule module, javax.inject.Provider<ContentApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static IdentificationFnsDataSourceFactory create(IdentificationModule module, javax.inject.Provider<ContentApi> apiProvider) {
    return new IdentificationFnsDataSourceFactory(module, apiProvider);
  }

  /**
   * The module call is wrapped in checkNotNullFromProvides, so a null repository throws a
   * NullPointerException instead of being injected.
   */
  public static DictionaryRepository provideMethodsRepository(IdentificationModule module,
      ContentApi api) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMethodsRepository(api));
  }

  @Override
  public DictionaryRepository get() {
    return provideMethodsRepository(module, apiProvider.get());
  }
}
