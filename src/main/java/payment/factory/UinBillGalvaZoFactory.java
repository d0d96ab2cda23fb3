/*
 * Dagger factory producing the DebtCheckerApi through
 * UinBillShowcaseModule.provideOldCardsApiService from an OkHttpClient and a HostConfig. The
 * static create and the public constructor both just store the module and the two providers. get()
 * resolves both providers on each call and routes them through the static provide, which throws
 * instead of returning null.
 */
package payment.factory;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.payments.api.DebtCheckerApi;
import app.hosts.HostConfig;
import ru.quasano.money.payments.payment.di.UinBillShowcaseModule;

public final class UinBillGalvaZoFactory implements Factory<DebtCheckerApi> {
    /**
     * Same effect as calling the constructor; neither provider is read at this point.
     */
    public static UinBillGalvaZoFactory create(UinBillShowcaseModule module, Provider<OkHttpClient> clientProvider, Provider<HostConfig> apiProvider) {
        return new UinBillGalvaZoFactory(module, clientProvider, apiProvider);
    }

    /**
     * The HostConfig from apiProvider goes to provideOldCardsApiService together with the client.
     */
    public static DebtCheckerApi provide(UinBillShowcaseModule module, OkHttpClient client, HostConfig api) {
        return Preconditions.checkNotNullFromProvides(module.provideOldCardsApiService(client, api));
    }

    private final UinBillShowcaseModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<HostConfig> apiProvider;

    @Override
    public DebtCheckerApi get() {
        // The client is resolved before the host config, and both are read again on every call.
        return provide(this.module, this.clientProvider.get(), this.apiProvider.get());
    }

    public UinBillGalvaZoFactory(UinBillShowcaseModule module, Provider<OkHttpClient> clientProvider, Provider<HostConfig> apiProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
    }
}
