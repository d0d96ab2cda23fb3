/*
 * Dagger factory that produces a ContentApi through the module's provideStaticApi, using an
 * OkHttpClient and a HostConfig. The module is held directly, while the client and config stay
 * behind providers. They are resolved only inside get(), client first and then config, following
 * Java's left-to-right argument evaluation. The static provideStaticApi can also be called with
 * values already at hand.
 */
package content2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import content.ContentApi;

import okhttp3.OkHttpClient;

import app.hosts.HostConfig;

import ru.quasano.money.immutable.content.di.StaticContentModule;

/**
 * Each get() asks the module for a ContentApi built from the current client and host config.
 */
public final class StaticContentRepositoryFactory implements Factory<ContentApi> {
    private final StaticContentModule module;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<HostConfig> configProvider;

    public StaticContentRepositoryFactory(
            StaticContentModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<HostConfig> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static StaticContentRepositoryFactory create(
            StaticContentModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<HostConfig> configProvider) {
        return new StaticContentRepositoryFactory(module, clientProvider, configProvider);
    }

    /**
     * Being static, this needs no factory instance, only the module and the two resolved values.
     * Its null check turns a missing module result into an immediate exception rather than a null
     * ContentApi.
     */
    public static ContentApi provideStaticApi(
            StaticContentModule instance,
            OkHttpClient client,
            HostConfig config) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(instance.provideStaticApi(client, config));
    }

    @Override
    public ContentApi get() {
        return provideStaticApi(module, clientProvider.get(), configProvider.get());
    }
}
