/*
 * Supplies a PhotoApi by asking ApiFactory.createPhotoApi for one, using an OkHttpClient and Gson
 * read from stored Providers on each get.
 */
package fines.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<PhotoApi> {
  /**
   * Kept as a plain instance rather than a Provider, so every call goes to this one module object.
   */
  private final ApiFactory module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceFactory(ApiFactory module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiServiceFactory create(ApiFactory module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ApiServiceFactory(module, clientProvider, gsonProvider);
  }

  public static PhotoApi provideInstance(ApiFactory module, OkHttpClient client, Gson gson) {
    // A null module result throws.
    return Preconditions.checkNotNullFromProvides(module.createPhotoApi(client, gson));
  }

  @Override
  public PhotoApi get() {
    // Each call reads fresh provider values and asks the module again; no instance is cached here.
    return provideInstance(module, clientProvider.get(), gsonProvider.get());
  }
}
