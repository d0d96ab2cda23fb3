/*
 * The factory stores the module instance and two providers. Each get() resolves the client and
 * host settings and passes them, with the module, to the static provideApi(), which checks the
 * module's result for null. The BrabeNorApi it yields is the type that BrabeNorServiceFactory
 * takes through its provider.
 */
package visa.alias.di;

import okhttp3.OkHttpClient;

import app.hosts.HostConfig;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import api.BrabeNorApi;

import ru.quasano.money.visa_alias.di.BrabeNorModule;

/**
 * Supplies BrabeNorApi from BrabeNorModule, combining the HTTP client with the host settings.
 */
public final class BrabeNorApiFactory implements Factory<BrabeNorApi> {
    /**
     * Held directly rather than through a Provider, so the same module object serves every get()
     * call.
     */
    private final BrabeNorModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<HostConfig> hostConfigProvider;

    public BrabeNorApiFactory(
            BrabeNorModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<HostConfig> hostConfigProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.hostConfigProvider = hostConfigProvider;
    }

    public static BrabeNorApiFactory create(
            BrabeNorModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<HostConfig> hostConfigProvider) {
        return new BrabeNorApiFactory(module, okHttpClientProvider, hostConfigProvider);
    }

    public static BrabeNorApi provideApi(
            BrabeNorModule module,
            OkHttpClient okHttpClient,
            HostConfig hostConfig) {
        // A null from provideApiService becomes a NullPointerException here instead of reaching
        // dependents.
        return Preconditions.checkNotNullFromProvides(module.provideApiService(okHttpClient, hostConfig));
    }

    @Override
    public BrabeNorApi get() {
        return provideApi(module, okHttpClientProvider.get(), hostConfigProvider.get());
    }
}
