/*
 * A Dagger Factory for a WalletStatusFetcher, built by
 * ShoppingModule.provideArticleInfoTypeInteractor from a ShoppingNavigator. get() resolves the
 * navigator on each call and delegates to the static method. Callers that already hold a navigator
 * can use that method directly.
 */
package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.wallet.status.WalletStatusFetcher;

import shopping2.ShoppingNavigator;

import ru.quasano.money.shopping.di.ShoppingModule;

public final class ShoppingAnalyticsProvider implements Factory<WalletStatusFetcher> {
    private final ShoppingModule module;
    /**
     * Supplies the ShoppingNavigator that is handed to the module.
     */
    private final Provider<ShoppingNavigator> providerProvider;

    public ShoppingAnalyticsProvider(ShoppingModule module, Provider<ShoppingNavigator> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public WalletStatusFetcher get() {
        return provideArticleInfoTypeInteractor(module, providerProvider.get());
    }

    public static ShoppingAnalyticsProvider create(ShoppingModule module, Provider<ShoppingNavigator> providerProvider) {
        return new ShoppingAnalyticsProvider(module, providerProvider);
    }

    /**
     * The method and the module call carry an interactor name, but they return a
     * WalletStatusFetcher; bind by the return type.
     */
    public static WalletStatusFetcher provideArticleInfoTypeInteractor(ShoppingModule module, ShoppingNavigator provider) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.provideArticleInfoTypeInteractor(provider));
    }
}
