package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.wallet.status.WalletStatusFetcher;

import shopping2.ShoppingNavigator;

import ru.quasano.money.shopping.di.ShoppingModule;

/**
 * Supplies the WalletStatusFetcher made by the module from the navigator.
 */
public final class ShoppingAnalyticsProvider implements Factory<WalletStatusFetcher> {
    public static WalletStatusFetcher provideAnalytics(ShoppingModule module, ShoppingNavigator provider) {
        // The module result passes through f_2.f.
        return Preconditions.checkNotNullFromProvides(module.provideArticleInfoTypeInteractor(provider));
    }
}
