package app.di.network;

import com.google.gson.Gson;

/**
 * Provider factory for the fines API Gson instance, as FinesApiClientFactory builds it.
 */
public final class GsonFactory implements dagger.internal.Factory<Gson> {
  private final FinesApiClientFactory module;

  public GsonFactory(FinesApiClientFactory module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(FinesApiClientFactory module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(FinesApiClientFactory instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createGson());
  }
}
