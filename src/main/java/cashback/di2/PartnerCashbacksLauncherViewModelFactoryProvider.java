package cashback.di2;

import analytics4.AnalyticsListener;
import profit.cashback.ActionProvider;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.quasano.money.cashback.launcher.partnerCahbacks.impl.PartnerCashbacksLauncherViewModelFactory;

/**
 * Exposes only a static factory; the launcher view model factory needs the action provider and
 * analytics.
 */
public final class PartnerCashbacksLauncherViewModelFactoryProvider implements e5.c_2<PartnerCashbacksLauncherViewModelFactory> {
    public static PartnerCashbacksLauncherViewModelFactory providePartnerCashbacksLauncherViewModelFactory(CashbackModule cashbackModule,
        ActionProvider actionSource, AnalyticsListener analyticsListener) {
        return e5.f_2.f(cashbackModule.providePartnerCashbacksLauncherViewModelFactory(actionSource, analyticsListener));
    }

}
