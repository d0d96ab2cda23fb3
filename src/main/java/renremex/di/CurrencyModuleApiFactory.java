package renremex.di;

import e5.c_2;
import e5.f_2;

import okhttp3.OkHttpClient;

import api.factory.OperationApiFactory;
import app.hosts.HostConfig;

import ru.quasano.money.renreMex.di.CurrencyExchangeModule;

public final class CurrencyModuleApiFactory implements c_2<OperationApiFactory> {
    /**
     * Delegates to the exchange module. The result is passed through f_2.f before it is returned
     * as the provided api.
     */
    public static OperationApiFactory provideApi(
            CurrencyExchangeModule module,
            HostConfig hostConfig,
            OkHttpClient client
    ) {
        return f_2.f(module.provideCurrencyExchangeApi(hostConfig, client));
    }
}
