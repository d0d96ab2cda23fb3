/*
 * Dagger-style factory that builds a Marker by handing an OkHttpClient and a Gson to the module's
 * createFinesApi. The get() method fetches both values from their providers and then delegates to
 * the static createFinesApi, which also applies the null check.
 */
package app.api.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.marker.Marker;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<Marker> {
    private final FinesServiceProvider apiModule;
    /**
     * Read anew on every get() call, since this class caches no client or Gson instance.
     */
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<Gson> gsonProvider;

    public ApiServiceFactory(FinesServiceProvider apiModule,
                             Provider<OkHttpClient> httpClientProvider,
                             Provider<Gson> gsonProvider) {
        this.apiModule = apiModule;
        this.httpClientProvider = httpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ApiServiceFactory create(FinesServiceProvider apiModule,
                                           Provider<OkHttpClient> httpClientProvider,
                                           Provider<Gson> gsonProvider) {
        return new ApiServiceFactory(apiModule, httpClientProvider, gsonProvider);
    }

    public static Marker createFinesApi(FinesServiceProvider apiModule, OkHttpClient httpClient, Gson gson) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(apiModule.createFinesApi(httpClient, gson));
    }

    @Override
    public Marker get() {
        // Nothing is stored, so each get() reaches the module again and returns whatever the
        // module builds for that call.
        return createFinesApi(apiModule, httpClientProvider.get(), gsonProvider.get());
    }
}
