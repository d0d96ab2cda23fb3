/*
 * Builds FnsPersonifyApi from three provided inputs, host configuration, Gson and an OkHttpClient,
 * by passing them to FnsModule.provideFnsService. The static provideFnsApi does the work and can
 * be called directly with ready values. get() only resolves the providers first, so nothing is
 * cached between calls.
 */
package app.identification.di2;

import app.hosts.HostConfig;

import com.google.gson.Gson;

import identification.api.FnsPersonifyApi;

import okhttp3.OkHttpClient;

public final class FnsApiFactory implements dagger.internal.Factory<FnsPersonifyApi> {
  private final FnsModule module;

  /**
   * Supplies the HostConfig that is passed as the module's first argument.
   */
  private final javax.inject.Provider<HostConfig> serviceProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  public FnsApiFactory(FnsModule module, javax.inject.Provider<HostConfig> serviceProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  public static FnsApiFactory create(FnsModule module, javax.inject.Provider<HostConfig> serviceProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
    return new FnsApiFactory(module, serviceProvider, gsonProvider, clientProvider);
  }

  public static FnsPersonifyApi provideFnsApi(FnsModule module, HostConfig hostConfig, Gson gson,
      OkHttpClient client) {
    // A null module result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFnsService(hostConfig, gson, client));
  }

  @Override
  public FnsPersonifyApi get() {
    // Java evaluates arguments left to right, so the host, Gson and client providers are each
    // asked once per call, in that order.
    return provideFnsApi(module, serviceProvider.get(), gsonProvider.get(), clientProvider.get());
  }
}
