package content2;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import content.ContentApi2;

import okhttp3.OkHttpClient;

import app.hosts.HostConfig;

import ru.quasano.money.immutable.content.di.StaticContentModule;

/**
 * Each get() asks the module for a ContentApi2 built from the current client and host config.
 */
public final class StaticContentRepositoryFactory implements c_2<ContentApi2> {
    private final StaticContentModule module;

    private final a_2<OkHttpClient> clientProvider;

    private final a_2<HostConfig> configProvider;

    public StaticContentRepositoryFactory(
            StaticContentModule module,
            a_2<OkHttpClient> clientProvider,
            a_2<HostConfig> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static StaticContentRepositoryFactory create(
            StaticContentModule module,
            a_2<OkHttpClient> clientProvider,
            a_2<HostConfig> configProvider) {
        return new StaticContentRepositoryFactory(module, clientProvider, configProvider);
    }

    public static ContentApi2 provideRepository(
            StaticContentModule instance,
            OkHttpClient client,
            HostConfig config) {
        // The module's result is passed through f_2.f before it is returned.
        return f_2.f(instance.provideStaticApi(client, config));
    }

    @Override
    public ContentApi2 get() {
        return provideRepository(module, clientProvider.get(), configProvider.get());
    }
}
