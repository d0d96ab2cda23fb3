/*
 * Creates a ViewModel from an analytics listener and a SearchQueryActions via the module's
 * provideViewModel. get() resolves both providers each time and calls the static provide(), which
 * passes them to the module and throws if it returns null. ShoppingSearchPresenterFactory produces
 * the SearchQueryActions type used here.
 */
package app.shopping.factories;

import androidx.lifecycle.ViewModel;

import ru.quasano.money.shopping.di.modules.ShoppingSearchModule;

import analytics4.AnalyticsListener;

import shopping.search.SearchQueryActions;

public final class ShoppingSearchViewModelFactory implements dagger.internal.Factory<ViewModel> {

    private final ShoppingSearchModule module;
    /**
     * Supplies the AnalyticsListener, which is passed first to the module.
     */
    private final javax.inject.Provider<AnalyticsListener> stateProvider;
    /**
     * Supplies the SearchQueryActions, which is passed second; its type matches what
     * ShoppingSearchPresenterFactory builds.
     */
    private final javax.inject.Provider<SearchQueryActions> presenterProvider;

    public ShoppingSearchViewModelFactory(ShoppingSearchModule module, javax.inject.Provider<AnalyticsListener> stateProvider, javax.inject.Provider<SearchQueryActions> presenterProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.presenterProvider = presenterProvider;
    }

    public static ShoppingSearchViewModelFactory create(ShoppingSearchModule module, javax.inject.Provider<AnalyticsListener> stateProvider, javax.inject.Provider<SearchQueryActions> presenterProvider) {
        return new ShoppingSearchViewModelFactory(module, stateProvider, presenterProvider);
    }

    public static ViewModel provide(ShoppingSearchModule module, AnalyticsListener analyticsListener, SearchQueryActions searchQueryActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(analyticsListener, searchQueryActions));
    }

    @Override
    public ViewModel get() {
        return provide(module, stateProvider.get(), presenterProvider.get());
    }
}
