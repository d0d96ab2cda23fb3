package fines.di2;

import com.google.gson.Gson;

import e5.c_2;

import g6.a_2;

import okhttp3.OkHttpClient;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.data.photo.PhotoProvidersResponseProcessor;

/**
 * Each get() builds a new response processor from the current provider values.
 */
public final class PhotoProvidersResponseProcessorFactory implements c_2<PhotoProvidersResponseProcessor> {
  private final a_2<OkHttpClient> clientProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<SdkPreferences> schedulerProvider;

  public PhotoProvidersResponseProcessorFactory(a_2<OkHttpClient> clientProvider,
      a_2<Gson> gsonProvider, a_2<SdkPreferences> schedulerProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PhotoProvidersResponseProcessorFactory create(a_2<OkHttpClient> clientProvider,
      a_2<Gson> gsonProvider, a_2<SdkPreferences> schedulerProvider) {
    return new PhotoProvidersResponseProcessorFactory(clientProvider, gsonProvider, schedulerProvider);
  }

  /**
   * Client, gson, then preferences, matching the constructor.
   */
  public static PhotoProvidersResponseProcessor newInstance(OkHttpClient client, Gson gson,
      SdkPreferences schedulerProvider) {
    return new PhotoProvidersResponseProcessor(client, gson, schedulerProvider);
  }

  @Override
  public PhotoProvidersResponseProcessor get() {
    return newInstance(clientProvider.get(), gsonProvider.get(), schedulerProvider.get());
  }
}
