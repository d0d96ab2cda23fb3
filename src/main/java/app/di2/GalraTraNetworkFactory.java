package app.di2;

import app.hosts.HostConfig;

import surveynetwork.GalraTraNetwork;

import okhttp3.OkHttpClient;

import ru.quasano.money.galraTra.di.GalraTraModule;

/**
 * Supplies the first poll API from the HTTP client and host config.
 */
public final class GalraTraNetworkFactory implements dagger.internal.Factory<GalraTraNetwork> {

    public static GalraTraNetwork provideNetwork(GalraTraModule module, OkHttpClient client, HostConfig config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePollV1Api(client, config));
    }
}
