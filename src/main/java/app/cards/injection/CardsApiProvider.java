/*
 * A Dagger factory for WelmeVelApi. create wraps the module and two providers. Each get() resolves
 * both providers and goes through the static provideInstance, which other code can also call
 * directly with concrete values.
 */
package app.cards.injection;

import app.hosts.HostConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dorvovio.WelmeVelApi;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Builds a WelmeVelApi on each get() call from an OkHttpClient and a HostConfig, both taken from
 * their providers.
 */
public final class CardsApiProvider implements Factory<WelmeVelApi> {

    private final CommonCardsModule module;
    private final Provider<OkHttpClient> clientProvider;

    /**
     * Supplies the HostConfig, not an API object. It is read again on every get() call.
     */
    private final Provider<HostConfig> apiProvider;

    public CardsApiProvider(
            CommonCardsModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<HostConfig> apiProvider
    ) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
    }

    public static CardsApiProvider create(
            CommonCardsModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<HostConfig> apiProvider
    ) {
        return new CardsApiProvider(module, clientProvider, apiProvider);
    }

    /**
     * Used by get() and by direct callers. It throws NullPointerException if the module's
     * provideWelmeVelTokenizationApi returns null.
     */
    public static WelmeVelApi provideInstance(
            CommonCardsModule module,
            OkHttpClient okHttpClient,
            HostConfig hostConfig
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideWelmeVelTokenizationApi(okHttpClient, hostConfig));
    }

    @Override
    public WelmeVelApi get() {
        // Nothing is cached here. Every call asks both providers again and calls the module again,
        // so any scoping has to come from how this factory is wrapped.
        return provideInstance(
                module,
                clientProvider.get(),
                apiProvider.get()
        );
    }
}
