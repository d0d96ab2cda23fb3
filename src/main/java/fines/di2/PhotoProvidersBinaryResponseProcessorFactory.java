/*
 * Supplies PhotoProvidersBinaryResponseProcessor instances for Dagger from an OkHttpClient, Gson
 * and SdkPreferences; it mirrors the non-binary response processor factory in this package, taking
 * the same three inputs in the same order.
 */
package fines.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.data.photo.PhotoProvidersBinaryResponseProcessor;

public final class PhotoProvidersBinaryResponseProcessorFactory implements Factory<PhotoProvidersBinaryResponseProcessor> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SdkPreferences> schedulerProvider;

  public PhotoProvidersBinaryResponseProcessorFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<SdkPreferences> schedulerProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PhotoProvidersBinaryResponseProcessorFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<SdkPreferences> schedulerProvider) {
    return new PhotoProvidersBinaryResponseProcessorFactory(clientProvider, gsonProvider, schedulerProvider);
  }

  public static PhotoProvidersBinaryResponseProcessor newInstance(OkHttpClient client, Gson gson,
      SdkPreferences schedulerProvider) {
    // Constructs the processor directly from resolved values, with no Provider lookup.
    return new PhotoProvidersBinaryResponseProcessor(client, gson, schedulerProvider);
  }

  @Override
  public PhotoProvidersBinaryResponseProcessor get() {
    // Reads each provider once per call, client then Gson then preferences, and returns a new
    // processor each time; PhotoRepositoryFactory takes this type as one of its inputs.
    return newInstance(clientProvider.get(), gsonProvider.get(), schedulerProvider.get());
  }
}
