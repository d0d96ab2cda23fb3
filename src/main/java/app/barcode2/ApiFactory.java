/*
 * Builds the barcode API for dependency injection. Each get() call takes a client and a Gson from
 * the two providers and passes them, with the stored module, to provideApi. provideApi asks the
 * module to create the API.
 */
package app.barcode2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiFactory implements Factory<BarcodeApi> {
    /**
     * The module is held as a plain final reference rather than through a Provider, so every get()
     * reuses the same module object.
     */
    private final BarcodeApiFactory apiModule;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public ApiFactory(BarcodeApiFactory apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.apiModule = apiModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ApiFactory create(BarcodeApiFactory apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new ApiFactory(apiModule, okHttpClientProvider, gsonProvider);
    }

    /**
     * The module creates the API from the supplied client and Gson; a null result throws.
     */
    public static BarcodeApi provideApi(BarcodeApiFactory apiModule, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(apiModule.createBarcodeApi(okHttpClient, gson));
    }

    @Override
    public BarcodeApi get() {
        // Both providers are resolved on every call, so whether the client and Gson are shared
        // between APIs depends on how those providers are scoped.
        return provideApi(apiModule, okHttpClientProvider.get(), gsonProvider.get());
    }
}
