/*
 * Static helper that asks the cashback module for a CategoryActionSource built from a
 * CashbackRepository, throwing NullPointerException on a null result.
 */
package cashback.di2;

import app.categories.source.CategoryActionSource;

import ru.quasano.money.cashback.di.CashbackModule;
import app.cashback2.CashbackRepository;

public final class LoyaltyProgramProvider {
    public static CategoryActionSource provideLoyaltyCategoriesInteractor(CashbackModule cashbackModule,
        CashbackRepository repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.provideLoyaltyCategoriesInteractor(repository));
    }

}
