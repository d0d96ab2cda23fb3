/*
 * Dagger factory that supplies a ViewModel by passing a StateFetcher to the module's
 * optionsWidgetViewModel. Its StateFetcher input is the type that TopUpWidgetModule_ProvideFactory
 * yields.
 */
package app.injection.topup;

import androidx.lifecycle.ViewModel;

import countries.state.StateFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

public final class TopUpWidgetViewModelProvider implements Factory<ViewModel> {
    private final TopUpWidgetModule module;
    private final Provider<StateFetcher> stateFetcherProvider;

    public TopUpWidgetViewModelProvider(TopUpWidgetModule topUpWidgetModule, Provider<StateFetcher> provider) {
        this.module = topUpWidgetModule;
        this.stateFetcherProvider = provider;
    }

    /**
     * Static creation point taking the module and the StateFetcher provider in constructor order.
     */
    public static TopUpWidgetViewModelProvider create(TopUpWidgetModule topUpWidgetModule, Provider<StateFetcher> provider) {
        return new TopUpWidgetViewModelProvider(topUpWidgetModule, provider);
    }

    /**
     * A null optionsWidgetViewModel result from the module throws.
     */
    public static ViewModel provideViewModel(TopUpWidgetModule topUpWidgetModule, StateFetcher stateFetcher) {
        return Preconditions.checkNotNullFromProvides(topUpWidgetModule.optionsWidgetViewModel(stateFetcher));
    }

    @Override
    public ViewModel get() {
        // Reads the StateFetcher provider on each call and delegates to the static
        // provideViewModel.
        return provideViewModel(this.module, this.stateFetcherProvider.get());
    }
}
