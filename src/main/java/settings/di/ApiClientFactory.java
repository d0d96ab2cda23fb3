/*
 * Supplies the API gateway for the settings component through a module method fed with an OkHttp
 * client and a host config. create and get wrap the providers, while provideApi makes the actual
 * call.
 */
package settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import api.gateway.ApiGateway;
import app.hosts.HostConfig;

import ru.quasano.money.settings_api.di.modules.MobileApplicationSettingsModule;

/**
 * Dagger-style factory: the module builds the gateway from the HTTP client and host config; each
 * get() asks the module for a new gateway.
 */
public final class ApiClientFactory implements Factory<ApiGateway> {
    private final MobileApplicationSettingsModule module;
    /**
     * Read anew on each get, so the client and host config used are whatever the providers return
     * at that moment.
     */
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<HostConfig> hostConfigProvider;

    public ApiClientFactory(MobileApplicationSettingsModule module, Provider<OkHttpClient> httpClientProvider,
                            Provider<HostConfig> hostConfigProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
        this.hostConfigProvider = hostConfigProvider;
    }

    public static ApiClientFactory create(MobileApplicationSettingsModule module,
                                          Provider<OkHttpClient> httpClientProvider,
                                          Provider<HostConfig> hostConfigProvider) {
        return new ApiClientFactory(module, httpClientProvider, hostConfigProvider);
    }

    /**
     * Static, so generated code can call it with ready instances and skip the providers.
     */
    public static ApiGateway provideApi(MobileApplicationSettingsModule module, OkHttpClient httpClient, HostConfig hostConfig) {
        ApiGateway apiGateway = module.provideApiGateway(httpClient, hostConfig);
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns
        // null, so callers always get a non-null gateway.
        return Preconditions.checkNotNullFromProvides(apiGateway);
    }

    @Override
    public ApiGateway get() {
        return provideApi(module, httpClientProvider.get(), hostConfigProvider.get());
    }
}
