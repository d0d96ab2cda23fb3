package fines.di2;

import e5.c_2;

import g6.a_2;

import okhttp3.OkHttpClient;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.data.photo.AdditionalInfoRepositoryImpl;

/**
 * Each get() reads all three providers and returns a new repository.
 */
public final class AdditionalInfoRepositoryFactory implements c_2<AdditionalInfoRepositoryImpl> {
  private final a_2<OkHttpClient> clientProvider;

  private final a_2<AdditionalInfoProcessor> storeProvider;

  private final a_2<SdkPreferences> schedulerProvider;

  public AdditionalInfoRepositoryFactory(a_2<OkHttpClient> clientProvider,
      a_2<AdditionalInfoProcessor> storeProvider,
      a_2<SdkPreferences> schedulerProvider) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static AdditionalInfoRepositoryFactory create(
      a_2<OkHttpClient> clientProvider,
      a_2<AdditionalInfoProcessor> storeProvider,
      a_2<SdkPreferences> schedulerProvider) {
    return new AdditionalInfoRepositoryFactory(clientProvider, storeProvider, schedulerProvider);
  }

  /**
   * The SdkPreferences value goes in the third slot, whatever the parameter is named.
   */
  public static AdditionalInfoRepositoryImpl newInstance(OkHttpClient client,
      AdditionalInfoProcessor store, SdkPreferences schedulerProvider) {
    return new AdditionalInfoRepositoryImpl(client, store, schedulerProvider);
  }

  @Override
  public AdditionalInfoRepositoryImpl get() {
    return newInstance(clientProvider.get(), storeProvider.get(), schedulerProvider.get());
  }
}
