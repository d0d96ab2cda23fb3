package app.shopping.factories;

import androidx.lifecycle.ViewModel;

import ru.quasano.money.shopping.di.modules.ShoppingSearchModule;

import analytics4.AnalyticsListener;

import shopping.search.SearchQueryActions;

/**
 * Supplies the search view model from an analytics listener and search query actions.
 */
public final class ShoppingSearchViewModelFactory implements e5.c_2<ViewModel> {

    private final ShoppingSearchModule module;
    /**
     * The stateProvider field holds the analytics listener, not screen state.
     */
    private final g6.a_2<AnalyticsListener> stateProvider;
    private final g6.a_2<SearchQueryActions> presenterProvider;

    public ShoppingSearchViewModelFactory(ShoppingSearchModule module, g6.a_2<AnalyticsListener> stateProvider, g6.a_2<SearchQueryActions> presenterProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.presenterProvider = presenterProvider;
    }

    public static ShoppingSearchViewModelFactory create(ShoppingSearchModule module, g6.a_2<AnalyticsListener> stateProvider, g6.a_2<SearchQueryActions> presenterProvider) {
        return new ShoppingSearchViewModelFactory(module, stateProvider, presenterProvider);
    }

    /**
     * Argument order matches provideViewModel: analytics first, then search actions.
     */
    public static ViewModel provide(ShoppingSearchModule module, AnalyticsListener analyticsListener, SearchQueryActions searchQueryActions) {
        return e5.f_2.f(module.provideViewModel(analyticsListener, searchQueryActions));
    }

    @Override
    public ViewModel get() {
        // Both providers are read on every call, so each view model may get fresh dependencies.
        return provide(module, stateProvider.get(), presenterProvider.get());
    }
}
