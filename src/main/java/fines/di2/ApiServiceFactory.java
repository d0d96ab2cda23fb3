package fines.di2;

import com.google.gson.Gson;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import okhttp3.OkHttpClient;

/**
 * The module creates the api; this class only passes the client and gson to it.
 */
public final class ApiServiceFactory implements c_2<PhotoApi> {
  private final ApiFactory module;

  private final a_2<OkHttpClient> clientProvider;

  private final a_2<Gson> gsonProvider;

  public ApiServiceFactory(ApiFactory module, a_2<OkHttpClient> clientProvider,
      a_2<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiServiceFactory create(ApiFactory module,
      a_2<OkHttpClient> clientProvider, a_2<Gson> gsonProvider) {
    return new ApiServiceFactory(module, clientProvider, gsonProvider);
  }

  public static PhotoApi provideInstance(ApiFactory module, OkHttpClient client, Gson gson) {
    // The module's result passes through f_2.f before it is returned.
    return f_2.f(module.createPhotoApi(client, gson));
  }

  @Override
  public PhotoApi get() {
    return provideInstance(module, clientProvider.get(), gsonProvider.get());
  }
}
