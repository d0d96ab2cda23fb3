/*
 * Static helper that asks the cashback module for a MonthCategoriesRepository built around a
 * WalletLoyaltyApi, throwing NullPointerException if the module returns null.
 */
package cashback.di2;

import app.cashback2.MonthCategoriesRepository;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi;

public final class LoyaltyCardRepositoryProvider {
    public static MonthCategoriesRepository providePartnerCashbacksRepository(CashbackModule cashbackModule,
        WalletLoyaltyApi walletLoyaltyApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.providePartnerCashbacksRepository(walletLoyaltyApi));
    }

}
