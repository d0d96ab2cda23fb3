/*
 * Dagger factory that supplies a ViewModel from the module's coordinatorContractViewModel, given
 * an AnalyticsListener and the addfunds.logic ActionSource. That ActionSource is the type
 * TopUpWidgetPresenterFactory yields, not the wallet.points type used by the bonuses factories.
 */
package app.injection.topup;

import androidx.lifecycle.ViewModel;

import addfunds.logic.ActionSource;

import analytics4.AnalyticsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

public final class TopUpWidgetViewModelFactory implements Factory<ViewModel> {
    private final Provider<ActionSource> actionSourceProvider;
    private final Provider<AnalyticsListener> analyticsListenerProvider;
    private final TopUpWidgetModule module;

    /**
     * Takes the AnalyticsListener provider before the ActionSource provider, the reverse of the
     * field declarations; create uses the same order.
     */
    public TopUpWidgetViewModelFactory(TopUpWidgetModule topUpWidgetModule, Provider<AnalyticsListener> provider, Provider<ActionSource> provider2) {
        this.module = topUpWidgetModule;
        this.analyticsListenerProvider = provider;
        this.actionSourceProvider = provider2;
    }

    /**
     * Hands both dependencies to coordinatorContractViewModel in the same order; a null
     * result throws.
     */
    public static ViewModel provideViewModel(TopUpWidgetModule topUpWidgetModule, AnalyticsListener analyticsListener, ActionSource actionSource) {
        return Preconditions.checkNotNullFromProvides(topUpWidgetModule.coordinatorContractViewModel(analyticsListener, actionSource));
    }

    @Override
    public ViewModel get() {
        // Reads the AnalyticsListener provider first, then the ActionSource provider, on every
        // call.
        return provideViewModel(this.module, this.analyticsListenerProvider.get(), this.actionSourceProvider.get());
    }

    public static TopUpWidgetViewModelFactory create(TopUpWidgetModule topUpWidgetModule, Provider<AnalyticsListener> provider, Provider<ActionSource> provider2) {
        return new TopUpWidgetViewModelFactory(topUpWidgetModule, provider, provider2);
    }
}
