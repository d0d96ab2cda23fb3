/*
 * Dagger factory producing an OperationApiFactory from a CurrencyExchangeModule, a HostConfig and
 * an OkHttp client. It has no static create, so it is built through its public constructor.
 */
package renremex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import api.factory.OperationApiFactory;
import app.hosts.HostConfig;

import ru.quasano.money.renreMex.di.CurrencyExchangeModule;

public final class CurrencyModuleApiFactory implements Factory<OperationApiFactory> {
    /**
     * Held for the factory's lifetime, so every get calls the same module instance.
     */
    private final CurrencyExchangeModule module;
    private final Provider<HostConfig> hostConfigProvider;
    private final Provider<OkHttpClient> clientProvider;

    public CurrencyModuleApiFactory(
            CurrencyExchangeModule module,
            Provider<HostConfig> hostConfigProvider,
            Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.hostConfigProvider = hostConfigProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Delegates to the exchange module. A null result
     * throws.
     */
    public static OperationApiFactory currencyExchangeApi(
            CurrencyExchangeModule module,
            HostConfig hostConfig,
            OkHttpClient client
    ) {
        return Preconditions.checkNotNullFromProvides(module.currencyExchangeApi(hostConfig, client));
    }

    @Override
    public OperationApiFactory get() {
        // Both providers are resolved on each call, host config first and then the client, and are
        // passed to the module method in that order.
        return currencyExchangeApi(module, hostConfigProvider.get(), clientProvider.get());
    }
}
