/*
 * Static helper that asks the cashback module for a CashbackRepository built from a
 * WalletLoyaltyApi and a CashbackNavigation, in that order; a null module result throws
 * NullPointerException.
 */
package cashback.di2;

import app.cashback.web.CashbackNavigation;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi;
import app.cashback2.CashbackRepository;

public final class LoyaltyCategoriesRepositoryProvider {
    public static CashbackRepository provideLauncherRepository(CashbackModule cashbackModule,
        WalletLoyaltyApi loyaltyApi, CashbackNavigation cashbackNavigation) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.provideLauncherRepository(loyaltyApi, cashbackNavigation));
    }

}
