/*
 * Supplies PhotoProvidersResponseProcessor instances for Dagger, built from an OkHttpClient, Gson
 * and SdkPreferences read through stored Providers; the type is one of the inputs
 * PhotoRepositoryFactory takes.
 */
package fines.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.data.photo.PhotoProvidersResponseProcessor;

public final class PhotoProvidersResponseProcessorFactory implements Factory<PhotoProvidersResponseProcessor> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SdkPreferences> schedulerProvider;

  public PhotoProvidersResponseProcessorFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<SdkPreferences> schedulerProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static entry point; it only wraps the three Providers and resolves nothing yet.
   */
  public static PhotoProvidersResponseProcessorFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<SdkPreferences> schedulerProvider) {
    return new PhotoProvidersResponseProcessorFactory(clientProvider, gsonProvider, schedulerProvider);
  }

  public static PhotoProvidersResponseProcessor newInstance(OkHttpClient client, Gson gson,
      SdkPreferences schedulerProvider) {
    return new PhotoProvidersResponseProcessor(client, gson, schedulerProvider);
  }

  @Override
  public PhotoProvidersResponseProcessor get() {
    // Each call resolves all three providers in argument order and constructs a new processor, so
    // instances are never shared by this factory.
    return newInstance(clientProvider.get(), gsonProvider.get(), schedulerProvider.get());
  }
}
