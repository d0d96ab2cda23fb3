/*
 * Supplies the GalraTraNetwork client by passing an OkHttpClient and a HostConfig to
 * GalraTraModule.providePollV1Api. The static method holds the module call and the null check.
 * get() only resolves the two providers and delegates to it, so both paths run the same module
 * call.
 */
package app.di2;

import app.hosts.HostConfig;

import surveynetwork.GalraTraNetwork;

import okhttp3.OkHttpClient;

import ru.quasano.money.galraTra.di.GalraTraModule;

public final class GalraTraNetworkFactory implements dagger.internal.Factory<GalraTraNetwork> {
    private final GalraTraModule module;
    private final javax.inject.Provider<OkHttpClient> clientProvider;
    private final javax.inject.Provider<HostConfig> configProvider;

    public GalraTraNetworkFactory(GalraTraModule module, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<HostConfig> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static GalraTraNetworkFactory create(GalraTraModule module, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<HostConfig> configProvider) {
        return new GalraTraNetworkFactory(module, clientProvider, configProvider);
    }

    public static GalraTraNetwork providePollV1Api(GalraTraModule module, OkHttpClient client, HostConfig config) {
        // Throws NullPointerException when the module returns null, rather than injecting a null
        // network object.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePollV1Api(client, config));
    }

    @Override
    public GalraTraNetwork get() {
        // The HTTP client is resolved before the host config, because Java evaluates arguments
        // left to right.
        return providePollV1Api(module, clientProvider.get(), configProvider.get());
    }
}
