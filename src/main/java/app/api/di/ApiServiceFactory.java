package app.api.di;

import com.google.gson.Gson;

import e5.c_2;

import e5.f_2;

import g6.a_2;

import app.marker.Marker;

import okhttp3.OkHttpClient;

/**
 * Builds the fines API from the module, pulling a client and Gson from their providers on each
 * call.
 */
public final class ApiServiceFactory implements c_2<Marker> {
    private final FinesServiceProvider apiModule;
    private final a_2<OkHttpClient> httpClientProvider;
    private final a_2<Gson> gsonProvider;

    public ApiServiceFactory(FinesServiceProvider apiModule,
                             a_2<OkHttpClient> httpClientProvider,
                             a_2<Gson> gsonProvider) {
        this.apiModule = apiModule;
        this.httpClientProvider = httpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ApiServiceFactory create(FinesServiceProvider apiModule,
                                           a_2<OkHttpClient> httpClientProvider,
                                           a_2<Gson> gsonProvider) {
        return new ApiServiceFactory(apiModule, httpClientProvider, gsonProvider);
    }

    public static Marker provideApiService(FinesServiceProvider apiModule, OkHttpClient httpClient, Gson gson) {
        // The module's result goes through f_2.f before it is returned.
        return f_2.f(apiModule.createFinesApi(httpClient, gson));
    }

    @Override
    public Marker get() {
        // Each get asks both providers again, so no instance is cached here.
        return provideApiService(apiModule, httpClientProvider.get(), gsonProvider.get());
    }
}
