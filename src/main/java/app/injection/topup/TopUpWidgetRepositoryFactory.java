/*
 * Dagger factory whose get pulls an experiment provider, a ProfileRepository and a coroutine
 * dispatcher from providers and passes them to the module's topUpExperimentUseCase. The resulting
 * TalroDexSource is the input type of TopUpWidgetPresenterFactory. That factory makes the
 * ActionSource that TopUpWidgetViewModelFactory feeds into its ViewModel.
 */
package app.injection.topup;

import prirofen.PriroFenExperimentProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import talrodex.TalroDexSource;

import wallet.api.services.ProfileRepository;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

/**
 * Supplies a TalroDexSource from topUpExperimentUseCase, using the experiment provider, the
 * profile repository and a coroutine dispatcher.
 */
public final class TopUpWidgetRepositoryFactory implements Factory<TalroDexSource> {
    private final Provider<PriroFenExperimentProvider> priroFenExperimentProviderProvider;
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    /**
     * Held directly, unlike the three Provider fields, so every get uses the same module instance.
     */
    private final TopUpWidgetModule module;
    private final Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * provider is the experiment provider, provider2 the ProfileRepository and provider3 the
     * dispatcher. The fields are declared in a different order, so map them by these assignments,
     * not by field position.
     */
    public TopUpWidgetRepositoryFactory(TopUpWidgetModule topUpWidgetModule, Provider<PriroFenExperimentProvider> provider, Provider<ProfileRepository> provider2, Provider<CoroutineDispatcher> provider3) {
        this.module = topUpWidgetModule;
        this.priroFenExperimentProviderProvider = provider;
        this.profileRepositoryProvider = provider2;
        this.coroutineDispatcherProvider = provider3;
    }

    public static TopUpWidgetRepositoryFactory create(TopUpWidgetModule topUpWidgetModule, Provider<PriroFenExperimentProvider> provider, Provider<ProfileRepository> provider2, Provider<CoroutineDispatcher> provider3) {
        return new TopUpWidgetRepositoryFactory(topUpWidgetModule, provider, provider2, provider3);
    }

    @Override
    public TalroDexSource get() {
        // Providers are read in the order the module method expects: experiment provider, profile
        // repository, dispatcher.
        return provide(this.module, this.priroFenExperimentProviderProvider.get(), this.profileRepositoryProvider.get(), this.coroutineDispatcherProvider.get());
    }

    /**
     * Forwards the arguments unchanged to the module; a null result throws.
     */
    public static TalroDexSource provide(TopUpWidgetModule topUpWidgetModule, PriroFenExperimentProvider priroFenExperimentProvider, ProfileRepository profileRepository, CoroutineDispatcher coroutineDispatcher) {
        return Preconditions.checkNotNullFromProvides(topUpWidgetModule.topUpExperimentUseCase(priroFenExperimentProvider, profileRepository, coroutineDispatcher));
    }
}
