/*
 * Supplies the PollApi from an OkHttpClient and a HostConfig, the same inputs
 * GalraTraNetworkFactory takes. Its static providePollApi calls the module's providePollV2Api, so
 * the two factories differ only in the module method they call and the type they return.
 */
package app.di2;

import app.hosts.HostConfig;

import okhttp3.OkHttpClient;

import ru.quasano.money.galraTra.di.GalraTraModule;

import ru.evtatia.sdk.feedback_api.api.PollApi;

public final class PollApiFactory implements dagger.internal.Factory<PollApi> {
    private final GalraTraModule module;
    private final javax.inject.Provider<OkHttpClient> clientProvider;
    private final javax.inject.Provider<HostConfig> configProvider;

    public PollApiFactory(GalraTraModule module, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<HostConfig> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static PollApiFactory create(GalraTraModule module, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<HostConfig> configProvider) {
        return new PollApiFactory(module, clientProvider, configProvider);
    }

    public static PollApi providePollApi(GalraTraModule module, OkHttpClient client, HostConfig config) {
        // The module method called is providePollV2Api, not one named like this method. A null
        // result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePollV2Api(client, config));
    }

    @Override
    public PollApi get() {
        return providePollApi(module, clientProvider.get(), configProvider.get());
    }
}
