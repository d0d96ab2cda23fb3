package fines.di2;

import com.google.gson.Gson;

import e5.c_2;

import g6.a_2;

import okhttp3.OkHttpClient;

import app.checkout.SdkPreferences;

/**
 * Despite its name, this factory builds an AdditionalInfoProcessor, not a repository.
 */
public final class FinesRepositoryFactory implements c_2<AdditionalInfoProcessor> {
  private final a_2<OkHttpClient> clientProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<SdkPreferences> schedulerProvider;

  public FinesRepositoryFactory(a_2<OkHttpClient> clientProvider,
      a_2<Gson> gsonProvider, a_2<SdkPreferences> schedulerProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static FinesRepositoryFactory create(
      a_2<OkHttpClient> clientProvider,
      a_2<Gson> gsonProvider,
      a_2<SdkPreferences> schedulerProvider) {
    return new FinesRepositoryFactory(clientProvider, gsonProvider, schedulerProvider);
  }

  /**
   * Client, gson, then preferences: the order the constructor takes them.
   */
  public static AdditionalInfoProcessor newInstance(OkHttpClient client, Gson gson,
      SdkPreferences schedulerProvider) {
    return new AdditionalInfoProcessor(client, gson, schedulerProvider);
  }

  @Override
  public AdditionalInfoProcessor get() {
    return newInstance(clientProvider.get(), gsonProvider.get(), schedulerProvider.get());
  }
}
