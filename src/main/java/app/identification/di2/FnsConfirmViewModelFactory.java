package app.identification.di2;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import ru.quasano.money.identification.di.IdentificationFnsConfirmModule;

/**
 * Supplies the confirm view model; its only dependency is the analytics listener.
 */
public final class FnsConfirmViewModelFactory implements e5.c_2<ViewModel> {
    private final IdentificationFnsConfirmModule module;
    private final g6.a_2<AnalyticsListener> analyticsListenerProvider;

    public FnsConfirmViewModelFactory(
            IdentificationFnsConfirmModule module, g6.a_2<AnalyticsListener> analyticsListenerProvider
    ) {
        this.module = module;
        this.analyticsListenerProvider = analyticsListenerProvider;
    }

    public static FnsConfirmViewModelFactory create(
            IdentificationFnsConfirmModule module, g6.a_2<AnalyticsListener> analyticsListenerProvider
    ) {
        return new FnsConfirmViewModelFactory(module, analyticsListenerProvider);
    }

    /**
     * This module uses provideViewModel, not createViewModel as the other modules do.
     */
    public static ViewModel provideViewModel(IdentificationFnsConfirmModule module, AnalyticsListener analyticsListener) {
        return e5.f_2.f(module.provideViewModel(analyticsListener));
    }

    @Override
    public ViewModel get() {
        // The listener provider is read again on each call.
        return provideViewModel(module, analyticsListenerProvider.get());
    }
}
