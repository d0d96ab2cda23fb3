/*
 * Creates AutoPaymentRepositoryImpl from an AutoPaymentApi, which FinesApiFactory supplies, and a
 * Gson. Each is resolved from its provider when get() runs. provideInstance builds the repository
 * directly with new, so no module or null check is involved.
 */
package app.fines.provider;

import com.google.gson.Gson;

import ru.quasano.sdk.fines.data.autopayment.AutoPaymentRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoPaymentRepositoryFactory implements Factory<AutoPaymentRepositoryImpl> {
    private final Provider<AutoPaymentApi> apiProvider;
    private final Provider<Gson> gsonProvider;


    public AutoPaymentRepositoryFactory(
            Provider<AutoPaymentApi> apiProvider,
            Provider<Gson> gsonProvider) {
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
    }

    public static AutoPaymentRepositoryFactory create(
            Provider<AutoPaymentApi> api,
            Provider<Gson> gson) {

        return new AutoPaymentRepositoryFactory(api, gson);
    }

    public static AutoPaymentRepositoryImpl provideInstance(
            AutoPaymentApi api,
            Gson gson) {

        return new AutoPaymentRepositoryImpl(api, gson);
    }

    @Override
    public AutoPaymentRepositoryImpl get() {
        // Each call returns a new repository; any sharing depends on how the graph scopes this
        // factory.
        return provideInstance(apiProvider.get(), gsonProvider.get());
    }
}
