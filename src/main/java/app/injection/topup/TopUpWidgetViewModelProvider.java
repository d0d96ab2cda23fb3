package app.injection.topup;

import androidx.lifecycle.ViewModel;

import countries.state.StateFetcher;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

/**
 * Supplies the options widget ViewModel, which depends on the StateFetcher.
 */
public final class TopUpWidgetViewModelProvider implements c_2<ViewModel> {
    private final TopUpWidgetModule module;
    private final a_2<StateFetcher> stateFetcherProvider;

    public TopUpWidgetViewModelProvider(TopUpWidgetModule topUpWidgetModule, a_2<StateFetcher> provider) {
        this.module = topUpWidgetModule;
        this.stateFetcherProvider = provider;
    }

    public static TopUpWidgetViewModelProvider create(TopUpWidgetModule topUpWidgetModule, a_2<StateFetcher> provider) {
        return new TopUpWidgetViewModelProvider(topUpWidgetModule, provider);
    }

    /**
     * Passes the module's optionsWidgetViewModel result through f_2.f.
     */
    public static ViewModel provideViewModel(TopUpWidgetModule topUpWidgetModule, StateFetcher stateFetcher) {
        return f_2.f(topUpWidgetModule.optionsWidgetViewModel(stateFetcher));
    }

    @Override
    public ViewModel get() {
        // A StateFetcher is taken from its provider on each call, so the ViewModel receives
        // whatever that provider returns.
        return provideViewModel(this.module, this.stateFetcherProvider.get());
    }
}
