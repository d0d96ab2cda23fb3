/*
 * Static helper that asks the cashback module for an ActionProvider built on a
 * MonthCategoriesRepository; if the module returns null, NullPointerException is thrown.
 */
package cashback.di2;

import profit.cashback.ActionProvider;

import ru.quasano.money.cashback.di.CashbackModule;
import app.cashback2.MonthCategoriesRepository;

public final class PartnerCashbacksRepositoryProvider {
    public static ActionProvider providePartnerCashbacksInteractor(CashbackModule cashbackModule, MonthCategoriesRepository partnerCashbacksRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.providePartnerCashbacksInteractor(partnerCashbacksRepository));
    }
}
