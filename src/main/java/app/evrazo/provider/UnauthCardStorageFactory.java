/*
 * Builds UnauthCardStorage for the graph. create wraps the three providers, and get() resolves the
 * context, repository and Gson on each call before passing them to provideInstance. Every get()
 * returns a new storage object, but all of them read and write the same preferences file, so the
 * stored cards are shared between them.
 */
package app.evrazo.provider;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.external.ExternalPaymentRepository;

public final class UnauthCardStorageFactory implements Factory<UnauthCardStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<ExternalPaymentRepository> remoteApiProvider;
    private final Provider<Gson> gsonProvider;


    public UnauthCardStorageFactory(
            Provider<Context> context,
            Provider<ExternalPaymentRepository> remoteApi,
            Provider<Gson> gson) {
        this.contextProvider = context;
        this.remoteApiProvider = remoteApi;
        this.gsonProvider = gson;
    }

    public static UnauthCardStorageFactory create(
            Provider<Context> context,
            Provider<ExternalPaymentRepository> remoteApi,
            Provider<Gson> gson) {

        return new UnauthCardStorageFactory(context, remoteApi, gson);
    }

    public static UnauthCardStorage provideInstance(
            Context context, ExternalPaymentRepository remoteApi, Gson gson) {

        // The constructor is package-private, so this factory has to stay in the
        // app.evrazo.provider package.
        return new UnauthCardStorage(context, remoteApi, gson);
    }

    @Override
    public UnauthCardStorage get() {
        return provideInstance(contextProvider.get(), remoteApiProvider.get(), gsonProvider.get());
    }
}
