/*
 * Static helper that has the cashback module create the LoyaltyProgramLauncherViewModelFactory
 * from a LoyaltyProgramUseCase and an AnalyticsListener, in that order. Callers must already hold
 * both values, and a null module result throws NullPointerException.
 */
package cashback.di2;

import analytics4.AnalyticsListener;
import cashback.loyalty.LoyaltyProgramUseCase;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherViewModelFactory;

public final class LoyaltyProgramLauncherViewModelFactoryProvider {
    public static LoyaltyProgramLauncherViewModelFactory provideLoyaltyProgramLauncherViewModelFactory(CashbackModule cashbackModule,
                                                                                                 LoyaltyProgramUseCase interactor, AnalyticsListener analyticsListener) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                cashbackModule.provideLoyaltyProgramLauncherViewModelFactory(interactor, analyticsListener));
    }

}
