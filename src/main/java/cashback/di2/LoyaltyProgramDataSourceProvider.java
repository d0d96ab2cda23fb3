/*
 * Static helper that has the cashback module build a LoyaltyProgramUseCase on top of a
 * CashbackRepository; if the module returns null, a NullPointerException is thrown instead.
 */
package cashback.di2;

import cashback.loyalty.LoyaltyProgramUseCase;

import ru.quasano.money.cashback.di.CashbackModule;
import app.cashback2.CashbackRepository;

public final class LoyaltyProgramDataSourceProvider {
    public static LoyaltyProgramUseCase provideLoyaltyProgramInteractor(CashbackModule cashbackModule,
                                                                  CashbackRepository categoryListInteractor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                cashbackModule.provideLoyaltyProgramInteractor(categoryListInteractor));
    }

}
