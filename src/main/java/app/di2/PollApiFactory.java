package app.di2;

import app.hosts.HostConfig;

import okhttp3.OkHttpClient;

import ru.quasano.money.galraTra.di.GalraTraModule;

import ru.evtatia.sdk.feedback_api.api.PollApi;

/**
 * Supplies the second poll API from the same client and config.
 */
public final class PollApiFactory implements dagger.internal.Factory<PollApi> {

    public static PollApi providePollApi(GalraTraModule module, OkHttpClient client, HostConfig config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePollV2Api(client, config));
    }
}
