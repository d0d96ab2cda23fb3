/*
 * Supplies EsiaPersonifyApi by passing host configuration, Gson and an OkHttpClient to
 * EsiaModule.provideEsiaService. It has the same shape as FnsApiFactory, with EsiaModule in place
 * of FnsModule. get() fetches all three inputs afresh and then defers to the static
 * provideEsiaApi, which a caller can also use directly with its own values.
 */
package app.identification.di2;

import app.hosts.HostConfig;

import com.google.gson.Gson;

import identification.api.EsiaPersonifyApi;

import okhttp3.OkHttpClient;

public final class IdentificationEsiaApiFactory implements dagger.internal.Factory<EsiaPersonifyApi> {
  private final EsiaModule module;

  /**
   * Source of the HostConfig handed to the module as its first argument.
   */
  private final javax.inject.Provider<HostConfig> serviceProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  public IdentificationEsiaApiFactory(EsiaModule module,
      javax.inject.Provider<HostConfig> serviceProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  public static IdentificationEsiaApiFactory create(EsiaModule module,
      javax.inject.Provider<HostConfig> serviceProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    return new IdentificationEsiaApiFactory(module, serviceProvider, gsonProvider, clientProvider);
  }

  public static EsiaPersonifyApi provideEsiaApi(EsiaModule module, HostConfig hostConfig, Gson gson,
      OkHttpClient client) {
    // A null module result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEsiaService(hostConfig, gson, client));
  }

  @Override
  public EsiaPersonifyApi get() {
    // Arguments are resolved left to right, host, then Gson, then client, with one get() each.
    return provideEsiaApi(module, serviceProvider.get(), gsonProvider.get(), clientProvider.get());
  }
}
