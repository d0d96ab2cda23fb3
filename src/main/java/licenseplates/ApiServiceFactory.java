package licenseplates;

import com.google.gson.Gson;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApiServiceFactory implements c_2<LicensePlateApi> {
  private final LicensePlateApiProvider networkModule;

  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<Gson> gsonProvider;

  public ApiServiceFactory(LicensePlateApiProvider networkModule,
      a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider) {
    this.networkModule = networkModule;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiServiceFactory create(LicensePlateApiProvider networkModule,
      a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider) {
    return new ApiServiceFactory(networkModule, okHttpClientProvider, gsonProvider);
  }

  // The module's result passes through f_2.f before being returned; the module method is invoked
  // anew each call.
  public static LicensePlateApi newInstance(LicensePlateApiProvider networkModule,
      OkHttpClient okHttpClient, Gson gson) {
    return f_2.f(networkModule.createLicensePlateApi(okHttpClient, gson));
  }

  // Fetches a client and Gson from their providers on every call.
  @Override
  public LicensePlateApi get() {
    return newInstance(networkModule, okHttpClientProvider.get(), gsonProvider.get());
  }
}
