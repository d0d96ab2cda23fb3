package app.di.network;

import okhttp3.OkHttpClient;

/**
 * Provider factory for the authorised copy of the fines API HTTP client, as FinesApiClientFactory builds it.
 */
public final class SecondOkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final FinesApiClientFactory module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  public SecondOkHttpClientFactory(FinesApiClientFactory module, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideSecondOkHttpClient(module, okHttpClientProvider.get());
  }

  public static SecondOkHttpClientFactory create(FinesApiClientFactory module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new SecondOkHttpClientFactory(module, okHttpClientProvider);
  }

  public static OkHttpClient provideSecondOkHttpClient(FinesApiClientFactory instance, OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newClient(okHttpClient));
  }
}
