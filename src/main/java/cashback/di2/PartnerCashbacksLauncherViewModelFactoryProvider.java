/*
 * Static helper that has the cashback module create the PartnerCashbacksLauncherViewModelFactory
 * from an ActionProvider and an AnalyticsListener, passed in that order, and turns a null module
 * result into a NullPointerException.
 */
package cashback.di2;

import analytics4.AnalyticsListener;
import profit.cashback.ActionProvider;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.quasano.money.cashback.launcher.partnerCahbacks.impl.PartnerCashbacksLauncherViewModelFactory;

public final class PartnerCashbacksLauncherViewModelFactoryProvider {
    public static PartnerCashbacksLauncherViewModelFactory providePartnerCashbacksLauncherViewModelFactory(CashbackModule cashbackModule,
        ActionProvider actionSource, AnalyticsListener analyticsListener) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.providePartnerCashbacksLauncherViewModelFactory(actionSource, analyticsListener));
    }

}
