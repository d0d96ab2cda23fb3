package app.shopping.factories;

import androidx.lifecycle.ViewModel;

import app.shopping.viewhistory.ViewHistoryRepository;

import ru.quasano.money.shopping.di.modules.ShoppingViewHistoryModule;

import analytics4.AnalyticsListener;

/**
 * Supplies the view history view model; stateProvider holds the analytics listener.
 */
public final class ShoppingViewHistoryViewModelFactory implements e5.c_2<ViewModel> {

    private final ShoppingViewHistoryModule module;
    private final g6.a_2<AnalyticsListener> stateProvider;
    private final g6.a_2<ViewHistoryRepository> serviceProvider;

    public ShoppingViewHistoryViewModelFactory(ShoppingViewHistoryModule module, g6.a_2<AnalyticsListener> stateProvider, g6.a_2<ViewHistoryRepository> serviceProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ShoppingViewHistoryViewModelFactory create(ShoppingViewHistoryModule module, g6.a_2<AnalyticsListener> stateProvider, g6.a_2<ViewHistoryRepository> serviceProvider) {
        return new ShoppingViewHistoryViewModelFactory(module, stateProvider, serviceProvider);
    }

    /**
     * Argument order matches provideViewModel: analytics listener, then the view history
     * repository.
     */
    public static ViewModel provide(ShoppingViewHistoryModule module, AnalyticsListener analyticsListener, ViewHistoryRepository viewHistoryRepository) {
        return e5.f_2.f(module.provideViewModel(analyticsListener, viewHistoryRepository));
    }

    @Override
    public ViewModel get() {
        // Reads both providers on each call; this factory keeps no state beyond module and
        // providers.
        return provide(module, stateProvider.get(), serviceProvider.get());
    }
}
