/*
 * Supplies the ViewModel made by IdentificationFnsConfirmModule.provideViewModel, whose only input
 * is an AnalyticsListener. get() reads the provider on each call. The static provideViewModel then
 * calls the module and rejects a null result with NullPointerException.
 */
package app.identification.di2;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import ru.quasano.money.identification.di.IdentificationFnsConfirmModule;

public final class FnsConfirmViewModelFactory implements dagger.internal.Factory<ViewModel> {
    private final IdentificationFnsConfirmModule module;
    private final javax.inject.Provider<AnalyticsListener> analyticsListenerProvider;

    public FnsConfirmViewModelFactory(
            IdentificationFnsConfirmModule module, javax.inject.Provider<AnalyticsListener> analyticsListenerProvider
    ) {
        this.module = module;
        this.analyticsListenerProvider = analyticsListenerProvider;
    }

    public static FnsConfirmViewModelFactory create(
            IdentificationFnsConfirmModule module, javax.inject.Provider<AnalyticsListener> analyticsListenerProvider
    ) {
        return new FnsConfirmViewModelFactory(module, analyticsListenerProvider);
    }

    public static ViewModel provideViewModel(IdentificationFnsConfirmModule module, AnalyticsListener analyticsListener) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(analyticsListener));
    }

    @Override
    public ViewModel get() {
        // Nothing is cached, so repeated calls query the listener provider and the module each
        // time.
        return provideViewModel(module, analyticsListenerProvider.get());
    }
}
