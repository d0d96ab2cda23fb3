/*
 * Creates a ViewModel from an analytics listener and a WishlistUseCase using the module's
 * provideViewModel. get() fetches both dependencies from their providers on each call and hands
 * them to the static provide(), which null-checks the module's result. WishlistServiceFactory
 * produces the use case type consumed here.
 */
package app.shopping.factories;

import androidx.lifecycle.ViewModel;

import ru.quasano.money.shopping.di.modules.WishlistModule;

import analytics4.AnalyticsListener;

import wishlist.WishlistUseCase;

public final class WishlistViewModelFactory implements dagger.internal.Factory<ViewModel> {

    private final WishlistModule module;
    /**
     * Supplies the AnalyticsListener, which is passed first.
     */
    private final javax.inject.Provider<AnalyticsListener> stateProvider;
    /**
     * Supplies the WishlistUseCase, which is passed second.
     */
    private final javax.inject.Provider<WishlistUseCase> serviceProvider;

    public WishlistViewModelFactory(WishlistModule module, javax.inject.Provider<AnalyticsListener> stateProvider, javax.inject.Provider<WishlistUseCase> serviceProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.serviceProvider = serviceProvider;
    }

    public static WishlistViewModelFactory create(WishlistModule module, javax.inject.Provider<AnalyticsListener> stateProvider, javax.inject.Provider<WishlistUseCase> serviceProvider) {
        return new WishlistViewModelFactory(module, stateProvider, serviceProvider);
    }

    public static ViewModel provide(WishlistModule module, AnalyticsListener analyticsListener, WishlistUseCase wishlistUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(analyticsListener, wishlistUseCase));
    }

    @Override
    public ViewModel get() {
        // Analytics is resolved before the use case, so a provider that throws stops the build at
        // that point.
        return provide(module, stateProvider.get(), serviceProvider.get());
    }
}
