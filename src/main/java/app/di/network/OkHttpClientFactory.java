package app.di.network;

import okhttp3.OkHttpClient;

/**
 * Provider factory for the fines API HTTP client, as FinesApiClientFactory builds it.
 */
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final FinesApiClientFactory module;

  public OkHttpClientFactory(FinesApiClientFactory module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static OkHttpClientFactory create(FinesApiClientFactory module) {
    return new OkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(FinesApiClientFactory instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createHttpClient());
  }
}
