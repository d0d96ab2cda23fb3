/*
 * Builds AdditionalInfoRepositoryImpl for Dagger from an OkHttpClient, an AdditionalInfoProcessor
 * and SdkPreferences: create stores three Providers, and each get reads them and calls
 * newInstance, which constructs a new repository every time.
 */
package fines.di2;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.data.photo.AdditionalInfoRepositoryImpl;

public final class AdditionalInfoRepositoryFactory implements Factory<AdditionalInfoRepositoryImpl> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Provides the same type that FinesRepositoryFactory in this package constructs.
   */
  private final Provider<AdditionalInfoProcessor> storeProvider;

  private final Provider<SdkPreferences> schedulerProvider;

  public AdditionalInfoRepositoryFactory(Provider<OkHttpClient> clientProvider,
      Provider<AdditionalInfoProcessor> storeProvider,
      Provider<SdkPreferences> schedulerProvider) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static AdditionalInfoRepositoryFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<AdditionalInfoProcessor> storeProvider,
      Provider<SdkPreferences> schedulerProvider) {
    return new AdditionalInfoRepositoryFactory(clientProvider, storeProvider, schedulerProvider);
  }

  /**
   * Takes resolved values directly; the third parameter holds SdkPreferences whatever its name.
   */
  public static AdditionalInfoRepositoryImpl newInstance(OkHttpClient client,
      AdditionalInfoProcessor store, SdkPreferences schedulerProvider) {
    return new AdditionalInfoRepositoryImpl(client, store, schedulerProvider);
  }

  @Override
  public AdditionalInfoRepositoryImpl get() {
    // Providers are queried left to right in constructor argument order, once each per call.
    return newInstance(clientProvider.get(), storeProvider.get(), schedulerProvider.get());
  }
}
