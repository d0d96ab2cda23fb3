/*
 * Exposes one static method that asks the module for an ArticleInfoTypeVmFactory built from a
 * WalletStatusFetcher, keeping no fields or state.
 */
package app.shopping.factories;

import app.wallet.status.WalletStatusFetcher;

import ru.quasano.money.shopping.articleInfoType.impl.ArticleInfoTypeVmFactory;

public final class ArticleInfoTypeVmFactoryFactory {

    public static ArticleInfoTypeVmFactory provide(ArticleInfoTypeModule module, WalletStatusFetcher walletStatusFetcher) {
        // A null module result throws.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewModelFactory(walletStatusFetcher));
    }
}
