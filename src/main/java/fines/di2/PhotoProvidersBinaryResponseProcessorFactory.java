package fines.di2;

import com.google.gson.Gson;

import e5.c_2;

import g6.a_2;

import okhttp3.OkHttpClient;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.data.photo.PhotoProvidersBinaryResponseProcessor;

/**
 * Each get() builds a new binary processor from the current provider values.
 */
public final class PhotoProvidersBinaryResponseProcessorFactory implements c_2<PhotoProvidersBinaryResponseProcessor> {
  private final a_2<OkHttpClient> clientProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<SdkPreferences> schedulerProvider;

  public PhotoProvidersBinaryResponseProcessorFactory(a_2<OkHttpClient> clientProvider,
      a_2<Gson> gsonProvider, a_2<SdkPreferences> schedulerProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PhotoProvidersBinaryResponseProcessorFactory create(
      a_2<OkHttpClient> clientProvider, a_2<Gson> gsonProvider,
      a_2<SdkPreferences> schedulerProvider) {
    return new PhotoProvidersBinaryResponseProcessorFactory(clientProvider, gsonProvider, schedulerProvider);
  }

  /**
   * Client, gson, then preferences, matching the constructor.
   */
  public static PhotoProvidersBinaryResponseProcessor newInstance(OkHttpClient client, Gson gson,
      SdkPreferences schedulerProvider) {
    return new PhotoProvidersBinaryResponseProcessor(client, gson, schedulerProvider);
  }

  @Override
  public PhotoProvidersBinaryResponseProcessor get() {
    return newInstance(clientProvider.get(), gsonProvider.get(), schedulerProvider.get());
  }
}
