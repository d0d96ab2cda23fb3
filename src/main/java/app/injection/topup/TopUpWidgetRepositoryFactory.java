package app.injection.topup;

import prirofen.PriroFenExperimentProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import talrodex.TalroDexSource;

import wallet.api.services.ProfileRepository;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

/**
 * Supplies a TalroDexSource from topUpExperimentUseCase, using the experiment provider, the
 * profile repository and a coroutine dispatcher.
 */
public final class TopUpWidgetRepositoryFactory implements c_2<TalroDexSource> {
    private final a_2<PriroFenExperimentProvider> priroFenExperimentProviderProvider;
    private final a_2<CoroutineDispatcher> coroutineDispatcherProvider;
    private final TopUpWidgetModule module;
    private final a_2<ProfileRepository> profileRepositoryProvider;

    /**
     * The three providers are taken in the order experiment provider, profile repository,
     * dispatcher; create and provide both follow that same order.
     */
    public TopUpWidgetRepositoryFactory(TopUpWidgetModule topUpWidgetModule, a_2<PriroFenExperimentProvider> provider, a_2<ProfileRepository> provider2, a_2<CoroutineDispatcher> provider3) {
        this.module = topUpWidgetModule;
        this.priroFenExperimentProviderProvider = provider;
        this.profileRepositoryProvider = provider2;
        this.coroutineDispatcherProvider = provider3;
    }

    public static TopUpWidgetRepositoryFactory create(TopUpWidgetModule topUpWidgetModule, a_2<PriroFenExperimentProvider> provider, a_2<ProfileRepository> provider2, a_2<CoroutineDispatcher> provider3) {
        return new TopUpWidgetRepositoryFactory(topUpWidgetModule, provider, provider2, provider3);
    }

    @Override
    public TalroDexSource get() {
        // All three providers are read on each get call, in argument order, so a new data source
        // is built every time.
        return provide(this.module, this.priroFenExperimentProviderProvider.get(), this.profileRepositoryProvider.get(), this.coroutineDispatcherProvider.get());
    }

    /**
     * Forwards the arguments unchanged to the module and passes the result through f_2.f.
     */
    public static TalroDexSource provide(TopUpWidgetModule topUpWidgetModule, PriroFenExperimentProvider priroFenExperimentProvider, ProfileRepository profileRepository, CoroutineDispatcher coroutineDispatcher) {
        return f_2.f(topUpWidgetModule.topUpExperimentUseCase(priroFenExperimentProvider, profileRepository, coroutineDispatcher));
    }
}
