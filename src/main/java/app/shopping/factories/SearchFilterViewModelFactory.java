package app.shopping.factories;

import androidx.lifecycle.ViewModel;

import app.shopping.search.ShopSearchGateway;

import ru.quasano.money.shopping.di.modules.ShoppingSearchFilterModule;

/**
 * Supplies the search filter view model, built from a gateway fetched on each get call.
 */
public final class SearchFilterViewModelFactory implements e5.c_2<ViewModel> {

    private final ShoppingSearchFilterModule module;
    private final g6.a_2<ShopSearchGateway> filterServiceProvider;

    public SearchFilterViewModelFactory(ShoppingSearchFilterModule module, g6.a_2<ShopSearchGateway> filterServiceProvider) {
        this.module = module;
        this.filterServiceProvider = filterServiceProvider;
    }

    public static SearchFilterViewModelFactory create(ShoppingSearchFilterModule module, g6.a_2<ShopSearchGateway> filterServiceProvider) {
        return new SearchFilterViewModelFactory(module, filterServiceProvider);
    }

    /**
     * The module's view model is passed through e5.f_2.f before it is returned.
     */
    public static ViewModel provide(ShoppingSearchFilterModule module, ShopSearchGateway gateway) {
        return e5.f_2.f(module.provideViewModel(gateway));
    }

    @Override
    public ViewModel get() {
        // The gateway provider is read on every call; this factory stores no view model.
        return provide(module, filterServiceProvider.get());
    }
}
