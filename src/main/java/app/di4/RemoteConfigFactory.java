/*
 * Supplies RemoteConfigApi by passing an Application, an OkHttpClient and a HostConfig, each taken
 * from its own Provider, to RemoteConfigProviderModule.provideRemoteConfigService. get() resolves
 * the three values and then calls the static provideRemoteConfig, which throws
 * NullPointerException if the module returns null. Its result type is the RemoteConfigApi
 * dependency consumed by RemoteConfigManagerFactory.
 */
package app.di4;

import android.app.Application;

import okhttp3.OkHttpClient;

import app.hosts.HostConfig;
import remoteconfig.RemoteConfigApi;
import ru.quasano.money.di.RemoteConfigProviderModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<RemoteConfigApi> {
    private final RemoteConfigProviderModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<OkHttpClient> clientProvider;
    /**
     * This Provider supplies HostConfig, not a remote config value, despite being named
     * configProvider.
     */
    private final Provider<HostConfig> configProvider;

    public RemoteConfigFactory(RemoteConfigProviderModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider, Provider<HostConfig> configProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static RemoteConfigFactory create(RemoteConfigProviderModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider, Provider<HostConfig> configProvider) {
        return new RemoteConfigFactory(module, applicationProvider, clientProvider, configProvider);
    }

    public static RemoteConfigApi provideRemoteConfig(RemoteConfigProviderModule module, Application application, OkHttpClient client, HostConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteConfigService(application, client, config));
    }

    @Override
    public RemoteConfigApi get() {
        // Java evaluates these arguments left to right: the Application first, then the client,
        // then the host config. All three are fetched again on every call.
        return provideRemoteConfig(module, applicationProvider.get(), clientProvider.get(), configProvider.get());
    }
}
