package app.barcode2;

import com.google.gson.Gson;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import okhttp3.OkHttpClient;

/**
 * Builds a new BarcodeApi on every get() call; this class keeps no instance between calls.
 */
public final class ApiFactory implements c_2<BarcodeApi> {
    private final BarcodeApiFactory apiModule;
    private final a_2<OkHttpClient> okHttpClientProvider;
    private final a_2<Gson> gsonProvider;

    public ApiFactory(BarcodeApiFactory apiModule, a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider) {
        this.apiModule = apiModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Equivalent to the constructor; kept as a static entry point for generated wiring.
     */
    public static ApiFactory create(BarcodeApiFactory apiModule, a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider) {
        return new ApiFactory(apiModule, okHttpClientProvider, gsonProvider);
    }

    /**
     * The module creates the API from the supplied client and Gson; the result goes through f_2.f.
     */
    public static BarcodeApi provideApi(BarcodeApiFactory apiModule, OkHttpClient okHttpClient, Gson gson) {
        return f_2.f(apiModule.createBarcodeApi(okHttpClient, gson));
    }

    @Override
    public BarcodeApi get() {
        // Resolves both providers at call time, so each call can receive whatever instances they
        // currently supply.
        return provideApi(apiModule, okHttpClientProvider.get(), gsonProvider.get());
    }
}
