/*
 * Static helper that has the cashback module build a CashbackCategoryRepository from a
 * WalletLoyaltyApi and a CashbackNavigation, passed in that order, and throws NullPointerException
 * when the module returns null.
 */
package cashback.di2;

import app.cashback.web.CashbackNavigation;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi;
import app.cashback2.CashbackCategoryRepository;

public final class LoyaltyDataSourceProvider {
    public static CashbackCategoryRepository provideCategoriesRepository(CashbackModule cashbackModule,
        WalletLoyaltyApi walletLoyaltyApi,
        CashbackNavigation cashbackNavigation) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                cashbackModule.provideCategoriesRepository(walletLoyaltyApi, cashbackNavigation));
    }
}
