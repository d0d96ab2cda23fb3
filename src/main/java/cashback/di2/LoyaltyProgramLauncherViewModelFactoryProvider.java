package cashback.di2;

import analytics4.AnalyticsListener;
import cashback.loyalty.LoyaltyProgramUseCase;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherViewModelFactory;

/**
 * Exposes only a static factory; the launcher view model factory needs the program use case and
 * analytics.
 */
public final class LoyaltyProgramLauncherViewModelFactoryProvider implements e5.c_2<LoyaltyProgramLauncherViewModelFactory> {
    public static LoyaltyProgramLauncherViewModelFactory provideLoyaltyProgramLauncherViewModelFactory(CashbackModule cashbackModule,
                                                                                                 LoyaltyProgramUseCase interactor, AnalyticsListener analyticsListener) {
        return e5.f_2.f(
                cashbackModule.provideLoyaltyProgramLauncherViewModelFactory(interactor, analyticsListener));
    }

}
