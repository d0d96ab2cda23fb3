package renremex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import api.factory.OperationApiFactory;
import app.hosts.HostConfig;

import ru.quasano.money.renreMex.di.CurrencyExchangeModule;

public final class CurrencyModuleApiFactory implements Factory<OperationApiFactory> {
    /**
     * Delegates to the exchange module. The result is passed through f_2.f before it is returned
     * as the provided api.
     */
    public static OperationApiFactory provideApi(
            CurrencyExchangeModule module,
            HostConfig hostConfig,
            OkHttpClient client
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideCurrencyExchangeApi(hostConfig, client));
    }
}
