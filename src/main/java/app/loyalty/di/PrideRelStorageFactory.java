package app.loyalty.di;

import android.app.Application;

import app.session.SessionProvider;
import loyalty4.PrideRelApi;
import loyalty.cards.repository.PrideRelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule;

/**
 * Builds PrideRelRepository from the Application, the cards API and a SessionProvider; the
 * gateway field holds the SessionProvider.
 */
public final class PrideRelStorageFactory implements Factory<PrideRelRepository> {
    private final PrideRelModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<PrideRelApi> apiProvider;
    private final Provider<SessionProvider> gatewayProvider;

    public PrideRelStorageFactory(PrideRelModule module, Provider<Application> applicationProvider, Provider<PrideRelApi> apiProvider, Provider<SessionProvider> gatewayProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.apiProvider = apiProvider;
        this.gatewayProvider = gatewayProvider;
    }

    public static PrideRelStorageFactory create(PrideRelModule module, Provider<Application> applicationProvider, Provider<PrideRelApi> apiProvider, Provider<SessionProvider> gatewayProvider) {
        return new PrideRelStorageFactory(module, applicationProvider, apiProvider, gatewayProvider);
    }

    /**
     * Argument order app, api, gateway must follow providePrideRelRepository. The Application
     * gives the repository access to the app context, not to an activity.
     */
    public static PrideRelRepository provide(PrideRelModule module, Application app, PrideRelApi api, SessionProvider gateway) {
        return Preconditions.checkNotNullFromProvides(module.providePrideRelRepository(app, api, gateway));
    }

    @Override
    public PrideRelRepository get() {
        // All three providers are resolved on each get(), so the API and its OkHttpClient chain
        // are rebuilt unless they are scoped.
        return provide(module, applicationProvider.get(), apiProvider.get(), gatewayProvider.get());
    }
}
