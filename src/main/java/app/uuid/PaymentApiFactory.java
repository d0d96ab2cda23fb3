package app.uuid;

import com.google.gson.Gson;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import installation.api.InstallationIdentifierApi;

import okhttp3.OkHttpClient;

/**
 * {@link InstallationIdentifierApi} factory.
 */
public final class PaymentApiFactory implements c_2<InstallationIdentifierApi> {
    /**
     * Module that creates the InstallationIdentifierApi.
     */
    private final UuidApiFactory module;
    private final a_2<OkHttpClient> okHttpClientProvider;
    private final a_2<Gson> gsonProvider;

    public PaymentApiFactory(UuidApiFactory module,
                             a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PaymentApiFactory create(UuidApiFactory module,
                                           a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider) {
        return new PaymentApiFactory(module, okHttpClientProvider, gsonProvider);
    }

    /**
     * Despite the name, this returns the API built by module.createUuidApi, not a repository; the
     * result goes through f_2.f.
     */
    public static InstallationIdentifierApi provideRepository(UuidApiFactory module, OkHttpClient okHttpClient, Gson gson) {
        return f_2.f(module.createUuidApi(okHttpClient, gson));
    }

    @Override
    public InstallationIdentifierApi get() {
        // Both providers are resolved on every call, and a new API is created each time.
        return provideRepository(module, okHttpClientProvider.get(), gsonProvider.get());
    }
}
