package app.loyalty.di;

import okhttp3.OkHttpClient;

import app.hosts.HostConfig;
import loyalty4.PrideRelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule;

/**
 * Builds PrideRelApi from the shared OkHttpClient and a HostConfig, both resolved when get()
 * is called.
 */
public final class PrideRelApiFactory implements Factory<PrideRelApi> {
    private final PrideRelModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<HostConfig> settingsProvider;

    public PrideRelApiFactory(PrideRelModule module, Provider<OkHttpClient> clientProvider, Provider<HostConfig> settingsProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PrideRelApiFactory create(PrideRelModule module, Provider<OkHttpClient> clientProvider, Provider<HostConfig> settingsProvider) {
        return new PrideRelApiFactory(module, clientProvider, settingsProvider);
    }

    /**
     * Parameter order (client, then config) must match module.providePrideRelApi; the named
     * types keep a swap from compiling.
     */
    public static PrideRelApi provide(PrideRelModule module, OkHttpClient client, HostConfig config) {
        return Preconditions.checkNotNullFromProvides(module.providePrideRelApi(client, config));
    }

    @Override
    public PrideRelApi get() {
        return provide(module, clientProvider.get(), settingsProvider.get());
    }
}
