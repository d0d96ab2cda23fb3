/*
 * Supplies an InstallationIdentifierApi for dependency injection. get() resolves a client and a
 * Gson from the providers and passes them, with the stored module, to createUuidApi. createUuidApi
 * delegates to the module's createUuidApi and rejects a null result. The factory holds no state
 * besides the module and the two providers.
 */
package app.uuid;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import installation.api.InstallationIdentifierApi;

import okhttp3.OkHttpClient;

/**
 * {@link InstallationIdentifierApi} factory.
 */
public final class PaymentApiFactory implements Factory<InstallationIdentifierApi> {
    /**
     * The module is stored directly and reused by every get(). Only the client and the Gson are
     * fetched again each time.
     */
    private final UuidApiFactory module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public PaymentApiFactory(UuidApiFactory module,
                             Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PaymentApiFactory create(UuidApiFactory module,
                                           Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new PaymentApiFactory(module, okHttpClientProvider, gsonProvider);
    }

    /**
     * Despite the name, this returns the API built by module.createUuidApi, not a repository; the
     * a null result throws.
     */
    public static InstallationIdentifierApi createUuidApi(UuidApiFactory module, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.createUuidApi(okHttpClient, gson));
    }

    @Override
    public InstallationIdentifierApi get() {
        // The providers resolve in argument order, client first, then Gson, once per call.
        return createUuidApi(module, okHttpClientProvider.get(), gsonProvider.get());
    }
}
