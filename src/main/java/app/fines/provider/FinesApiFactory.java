/*
 * Supplies AutoPaymentApi by giving an OkHttpClient and a Gson to the createAutoPaymentApi method
 * of an AutoPaymentApiFactory module. create builds the factory from providers, and get() resolves
 * both providers on each call and routes them through provideInstance.
 * AutoPaymentRepositoryFactory consumes the result.
 */
package app.fines.provider;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinesApiFactory implements Factory<AutoPaymentApi> {
    private final AutoPaymentApiFactory module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Gson> gsonProvider;


    public FinesApiFactory(
            AutoPaymentApiFactory module,
            Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static FinesApiFactory create(
            AutoPaymentApiFactory module,
            Provider<OkHttpClient> client,
            Provider<Gson> gson) {

        return new FinesApiFactory(module, client, gson);
    }

    public static AutoPaymentApi provideInstance(
            AutoPaymentApiFactory module,
            OkHttpClient client,
            Gson gson) {

        // A null API from the module throws a NullPointerException here.
        return Preconditions.checkNotNull(module.createAutoPaymentApi(client, gson));
    }

    @Override
    public AutoPaymentApi get() {
        // The module is held directly rather than through a provider, so every call goes through
        // the same module object.
        return provideInstance(module, clientProvider.get(), gsonProvider.get());
    }
}
