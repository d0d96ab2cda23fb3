package app.identification.di2;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import datacheck.DataCheckEffects;

import ru.quasano.money.identification.di.IdentificationFnsConfirmInnModule;

/**
 * Supplies the confirm-INN view model from the effects object and the analytics listener.
 */
public final class FnsConfirmInnViewModelFactory implements e5.c_2<ViewModel> {
    private final IdentificationFnsConfirmInnModule module;
    private final g6.a_2<DataCheckEffects> dataCheckEffectsProvider;
    private final g6.a_2<AnalyticsListener> analyticsListenerProvider;

    public FnsConfirmInnViewModelFactory(
            IdentificationFnsConfirmInnModule module, g6.a_2<DataCheckEffects> dataCheckEffectsProvider,
            g6.a_2<AnalyticsListener> analyticsListenerProvider
    ) {
        this.module = module;
        this.dataCheckEffectsProvider = dataCheckEffectsProvider;
        this.analyticsListenerProvider = analyticsListenerProvider;
    }

    /**
     * Provider arguments are kept unresolved until get(), so building this factory reads neither
     * of them.
     */
    public static FnsConfirmInnViewModelFactory create(
            IdentificationFnsConfirmInnModule module, g6.a_2<DataCheckEffects> dataCheckEffectsProvider,
            g6.a_2<AnalyticsListener> analyticsListenerProvider
    ) {
        return new FnsConfirmInnViewModelFactory(module, dataCheckEffectsProvider, analyticsListenerProvider);
    }

    /**
     * The argument order matches the module's createViewModel: effects first, then the listener.
     */
    public static ViewModel provideViewModel(
            IdentificationFnsConfirmInnModule module, DataCheckEffects dataCheckEffects, AnalyticsListener analyticsListener
    ) {
        return e5.f_2.f(module.createViewModel(dataCheckEffects, analyticsListener));
    }

    @Override
    public ViewModel get() {
        // Both providers are resolved on every call, effects before the listener.
        return provideViewModel(module, dataCheckEffectsProvider.get(), analyticsListenerProvider.get());
    }
}
