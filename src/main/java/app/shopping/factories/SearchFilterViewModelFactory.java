/*
 * Yields a ViewModel by passing a ShopSearchGateway to the module's provideViewModel. get()
 * fetches the gateway from its provider on every call and delegates to the static provide(), so
 * each call asks the module again. create() only wraps the constructor.
 */
package app.shopping.factories;

import androidx.lifecycle.ViewModel;

import app.shopping.search.ShopSearchGateway;

import ru.quasano.money.shopping.di.modules.ShoppingSearchFilterModule;

public final class SearchFilterViewModelFactory implements dagger.internal.Factory<ViewModel> {

    private final ShoppingSearchFilterModule module;
    /**
     * Supplies the ShopSearchGateway; ShoppingSearchFilterServiceFactory produces this type from
     * the same module class.
     */
    private final javax.inject.Provider<ShopSearchGateway> filterServiceProvider;

    public SearchFilterViewModelFactory(ShoppingSearchFilterModule module, javax.inject.Provider<ShopSearchGateway> filterServiceProvider) {
        this.module = module;
        this.filterServiceProvider = filterServiceProvider;
    }

    public static SearchFilterViewModelFactory create(ShoppingSearchFilterModule module, javax.inject.Provider<ShopSearchGateway> filterServiceProvider) {
        return new SearchFilterViewModelFactory(module, filterServiceProvider);
    }

    /**
     * A null view model from the module throws.
     */
    public static ViewModel provide(ShoppingSearchFilterModule module, ShopSearchGateway gateway) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(gateway));
    }

    @Override
    public ViewModel get() {
        return provide(module, filterServiceProvider.get());
    }
}
