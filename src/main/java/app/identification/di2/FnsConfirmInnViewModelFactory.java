/*
 * Builds the ViewModel through IdentificationFnsConfirmInnModule.createViewModel from
 * DataCheckEffects and an AnalyticsListener. If the DataCheckEffects provider is
 * FnsConfirmInnPresenterFactory, one get() here runs the whole chain: FnsRepository to
 * createInteractor to DataCheckEffects, then createViewModel.
 */
package app.identification.di2;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import datacheck.DataCheckEffects;

import ru.quasano.money.identification.di.IdentificationFnsConfirmInnModule;

public final class FnsConfirmInnViewModelFactory implements dagger.internal.Factory<ViewModel> {
    private final IdentificationFnsConfirmInnModule module;
    /**
     * Resolved inside get() rather than in the constructor, so DataCheckEffects is fetched from
     * the provider again for each ViewModel.
     */
    private final javax.inject.Provider<DataCheckEffects> dataCheckEffectsProvider;
    private final javax.inject.Provider<AnalyticsListener> analyticsListenerProvider;

    public FnsConfirmInnViewModelFactory(
            IdentificationFnsConfirmInnModule module, javax.inject.Provider<DataCheckEffects> dataCheckEffectsProvider,
            javax.inject.Provider<AnalyticsListener> analyticsListenerProvider
    ) {
        this.module = module;
        this.dataCheckEffectsProvider = dataCheckEffectsProvider;
        this.analyticsListenerProvider = analyticsListenerProvider;
    }

    public static FnsConfirmInnViewModelFactory create(
            IdentificationFnsConfirmInnModule module, javax.inject.Provider<DataCheckEffects> dataCheckEffectsProvider,
            javax.inject.Provider<AnalyticsListener> analyticsListenerProvider
    ) {
        return new FnsConfirmInnViewModelFactory(module, dataCheckEffectsProvider, analyticsListenerProvider);
    }

    public static ViewModel provideViewModel(
            IdentificationFnsConfirmInnModule module, DataCheckEffects dataCheckEffects, AnalyticsListener analyticsListener
    ) {
        // A null ViewModel from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewModel(dataCheckEffects, analyticsListener));
    }

    @Override
    public ViewModel get() {
        // DataCheckEffects is fetched before the AnalyticsListener, because Java evaluates
        // arguments left to right.
        return provideViewModel(module, dataCheckEffectsProvider.get(), analyticsListenerProvider.get());
    }
}
