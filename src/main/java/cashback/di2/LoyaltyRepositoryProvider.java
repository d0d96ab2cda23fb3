/*
 * Static helper that has the cashback module build a MonthCategoriesSource from a
 * WalletLoyaltyApi; a null module result throws NullPointerException.
 */
package cashback.di2;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi;
import app.cashback2.MonthCategoriesSource;

public final class LoyaltyRepositoryProvider {
    public static MonthCategoriesSource provideCashbackRepository(CashbackModule cashbackModule,
        WalletLoyaltyApi walletLoyaltyApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.provideCashbackRepository(walletLoyaltyApi));
    }
}
