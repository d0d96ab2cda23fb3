/*
 * Dagger factory that produces an ApiRequestFactory by calling renreMexApi on a held
 * CurrencyModule with a host configuration and an OkHttp client. The module instance is fixed at
 * construction, while both providers are resolved afresh on every get.
 */
package renremex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import api.factory.ApiRequestFactory;
import app.hosts.HostConfig;

import ru.quasano.money.renreMex.di.CurrencyModule;

public final class CurrencyModuleAccountApiFactory implements Factory<ApiRequestFactory> {
    private final CurrencyModule module;

    /**
     * Supplies the HostConfig, which is the module method's first argument.
     */
    private final Provider<HostConfig> apiProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public CurrencyModuleAccountApiFactory(
            CurrencyModule module,
            Provider<HostConfig> apiProvider,
            Provider<OkHttpClient> okHttpClientProvider
    ) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static CurrencyModuleAccountApiFactory create(
            CurrencyModule module,
            Provider<HostConfig> apiProvider,
            Provider<OkHttpClient> okHttpClientProvider
    ) {
        return new CurrencyModuleAccountApiFactory(module, apiProvider, okHttpClientProvider);
    }

    /**
     * Works on already resolved values, so it can be called without a factory instance or any
     * provider.
     */
    public static ApiRequestFactory renreMexApi(
            CurrencyModule instance,
            HostConfig hostConfig,
            OkHttpClient okHttpClient
    ) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(instance.renreMexApi(hostConfig, okHttpClient));
    }

    @Override
    public ApiRequestFactory get() {
        // The host config is resolved before the client, because arguments are evaluated left to
        // right.
        return renreMexApi(module, apiProvider.get(), okHttpClientProvider.get());
    }
}
