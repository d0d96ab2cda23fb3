package settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import api.gateway.ApiGateway;
import app.hosts.HostConfig;

import ru.quasano.money.settings_api.di.modules.MobileApplicationSettingsModule;

/**
 * Only the static provider is present; the module builds the gateway from the HTTP client and host
 * config.
 */
public final class ApiClientFactory implements Factory<ApiGateway> {
    public static ApiGateway provideApi(MobileApplicationSettingsModule module, OkHttpClient httpClient, HostConfig hostConfig) {
        ApiGateway apiGateway = module.provideApiGateway(httpClient, hostConfig);
        return Preconditions.checkNotNullFromProvides(apiGateway);
    }
}
