package app.shopping.factories;

import androidx.lifecycle.ViewModel;

import ru.quasano.money.shopping.di.modules.WishlistModule;

import analytics4.AnalyticsListener;

import wishlist.WishlistUseCase;

/**
 * Supplies the wishlist view model; stateProvider holds the analytics listener.
 */
public final class WishlistViewModelFactory implements e5.c_2<ViewModel> {

    private final WishlistModule module;
    private final g6.a_2<AnalyticsListener> stateProvider;
    private final g6.a_2<WishlistUseCase> serviceProvider;

    public WishlistViewModelFactory(WishlistModule module, g6.a_2<AnalyticsListener> stateProvider, g6.a_2<WishlistUseCase> serviceProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.serviceProvider = serviceProvider;
    }

    public static WishlistViewModelFactory create(WishlistModule module, g6.a_2<AnalyticsListener> stateProvider, g6.a_2<WishlistUseCase> serviceProvider) {
        return new WishlistViewModelFactory(module, stateProvider, serviceProvider);
    }

    /**
     * Argument order matches provideViewModel: analytics listener, then the wishlist use case.
     */
    public static ViewModel provide(WishlistModule module, AnalyticsListener analyticsListener, WishlistUseCase wishlistUseCase) {
        return e5.f_2.f(module.provideViewModel(analyticsListener, wishlistUseCase));
    }

    @Override
    public ViewModel get() {
        // Both providers are read again on every get call.
        return provide(module, stateProvider.get(), serviceProvider.get());
    }
}
