package cashback.di2;

import profit.cashback.ActionProvider;

import ru.quasano.money.cashback.di.CashbackModule;
import app.cashback2.MonthCategoriesSource2;

/**
 * Exposes only a static factory building the action provider from the partner cashbacks source.
 */
public final class PartnerCashbacksRepositoryProvider implements e5.c_2<ActionProvider>  {
    public static ActionProvider providePartnerCashbacksRepository(CashbackModule cashbackModule, MonthCategoriesSource2 partnerCashbacksRepository) {
        return e5.f_2.f(cashbackModule.providePartnerCashbacksInteractor(partnerCashbacksRepository));
    }
}
