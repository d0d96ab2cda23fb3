/*
 * Dagger factory that supplies a ViewModel from BonusesModule.provideViewModel, fed by an
 * ActionSource and an AnalyticsListener pulled from providers. Its ActionSource is the
 * wallet.points type that BonusesModule_ProvideFactory supplies, not the addfunds.logic type used
 * by the top-up factories.
 */
package app.injection.bonuses;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.points.ActionSource;

import ru.quasano.money.bonuses.di.BonusesModule;

public final class BonusesViewModelFactory2 implements Factory<ViewModel> {
    private final Provider<ActionSource> actionSourceProvider;
    private final Provider<AnalyticsListener> analyticsListenerProvider;
    private final BonusesModule module;

    /**
     * Takes the module first, then the ActionSource provider, then the AnalyticsListener provider;
     * create uses the same order.
     */
    public BonusesViewModelFactory2(BonusesModule bonusesModule, Provider<ActionSource> provider, Provider<AnalyticsListener> provider2) {
        this.module = bonusesModule;
        this.actionSourceProvider = provider;
        this.analyticsListenerProvider = provider2;
    }

    public static BonusesViewModelFactory2 create(BonusesModule bonusesModule, Provider<ActionSource> provider, Provider<AnalyticsListener> provider2) {
        return new BonusesViewModelFactory2(bonusesModule, provider, provider2);
    }

    @Override
    public ViewModel get() {
        // Both providers are read on every get, in the order ActionSource then AnalyticsListener.
        return provideViewModel(this.module, this.actionSourceProvider.get(), this.analyticsListenerProvider.get());
    }

    /**
     * Delegates to BonusesModule.provideViewModel and rejects a null result.
     */
    public static ViewModel provideViewModel(BonusesModule bonusesModule, ActionSource actionSource, AnalyticsListener analyticsListener) {
        return Preconditions.checkNotNullFromProvides(bonusesModule.provideViewModel(actionSource, analyticsListener));
    }
}
