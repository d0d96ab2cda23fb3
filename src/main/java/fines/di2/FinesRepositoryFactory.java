/*
 * Supplies AdditionalInfoProcessor instances for Dagger: create keeps Providers for an
 * OkHttpClient, Gson and SdkPreferences, and every get reads all three and builds a new processor
 * through newInstance.
 */
package fines.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.checkout.SdkPreferences;

/**
 * This factory builds an AdditionalInfoProcessor.
 */
public final class FinesRepositoryFactory implements Factory<AdditionalInfoProcessor> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SdkPreferences> schedulerProvider;

  public FinesRepositoryFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<SdkPreferences> schedulerProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static FinesRepositoryFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<SdkPreferences> schedulerProvider) {
    return new FinesRepositoryFactory(clientProvider, gsonProvider, schedulerProvider);
  }

  public static AdditionalInfoProcessor newInstance(OkHttpClient client, Gson gson,
      SdkPreferences schedulerProvider) {
    // Direct construction path for callers that already hold the three values; it skips the
    // Providers entirely.
    return new AdditionalInfoProcessor(client, gson, schedulerProvider);
  }

  @Override
  public AdditionalInfoProcessor get() {
    // Providers are read in argument order, client first, each once per call, and no result is
    // reused.
    return newInstance(clientProvider.get(), gsonProvider.get(), schedulerProvider.get());
  }
}
