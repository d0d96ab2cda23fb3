/*
 * Provides a LicensePlateMigrationApi by calling LicensePlateApiProvider.createLicensePlateApi
 * with an OkHttpClient and a Gson. The module is stored directly, while the client and the Gson
 * come from providers resolved inside get.
 */
package licenseplates;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApiServiceFactory implements Factory<LicensePlateMigrationApi> {
  // Fixed for the factory's lifetime. Unlike the other two fields it is not wrapped in a Provider,
  // so every get reaches the same module object.
  private final LicensePlateApiProvider networkModule;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceFactory(LicensePlateApiProvider networkModule,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.networkModule = networkModule;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiServiceFactory create(LicensePlateApiProvider networkModule,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiServiceFactory(networkModule, okHttpClientProvider, gsonProvider);
  }

  // A null module result throws; the module method is invoked
  // anew each call.
  public static LicensePlateMigrationApi newInstance(LicensePlateApiProvider networkModule,
      OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(networkModule.createLicensePlateApi(okHttpClient, gson));
  }

  @Override
  public LicensePlateMigrationApi get() {
    // Both providers are resolved before the module call, so a failure in either one stops
    // creation before createLicensePlateApi runs.
    return newInstance(networkModule, okHttpClientProvider.get(), gsonProvider.get());
  }
}
