/*
 * Produces a ViewModel by giving the module an analytics listener and a ViewHistoryRepository.
 * get() reads both providers in argument order every time it runs and forwards them to the static
 * provide(). The module call there is null-checked, so a null view model throws.
 * ShoppingViewHistoryServiceFactory creates the repository type used here.
 */
package app.shopping.factories;

import androidx.lifecycle.ViewModel;

import app.shopping.viewhistory.ViewHistoryRepository;

import ru.quasano.money.shopping.di.modules.ShoppingViewHistoryModule;

import analytics4.AnalyticsListener;

public final class ShoppingViewHistoryViewModelFactory implements dagger.internal.Factory<ViewModel> {

    private final ShoppingViewHistoryModule module;
    /**
     * Supplies the AnalyticsListener, which is passed first to provideViewModel.
     */
    private final javax.inject.Provider<AnalyticsListener> stateProvider;
    /**
     * Supplies the ViewHistoryRepository, which is passed second.
     */
    private final javax.inject.Provider<ViewHistoryRepository> serviceProvider;

    public ShoppingViewHistoryViewModelFactory(ShoppingViewHistoryModule module, javax.inject.Provider<AnalyticsListener> stateProvider, javax.inject.Provider<ViewHistoryRepository> serviceProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ShoppingViewHistoryViewModelFactory create(ShoppingViewHistoryModule module, javax.inject.Provider<AnalyticsListener> stateProvider, javax.inject.Provider<ViewHistoryRepository> serviceProvider) {
        return new ShoppingViewHistoryViewModelFactory(module, stateProvider, serviceProvider);
    }

    public static ViewModel provide(ShoppingViewHistoryModule module, AnalyticsListener analyticsListener, ViewHistoryRepository viewHistoryRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(analyticsListener, viewHistoryRepository));
    }

    @Override
    public ViewModel get() {
        // No result is cached; each call asks the module anew.
        return provide(module, stateProvider.get(), serviceProvider.get());
    }
}
