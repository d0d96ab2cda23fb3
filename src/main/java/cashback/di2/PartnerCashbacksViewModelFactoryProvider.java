/*
 * Static helper that has the cashback module build the PartnerCashbacksViewModelFactory from an
 * ActionProvider and an AnalyticsListener, which are passed through unchanged and in the same
 * order.
 */
package cashback.di2;

import analytics4.AnalyticsListener;
import profit.cashback.ActionProvider;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.quasano.money.cashback.partnerCashbacks.impl.PartnerCashbacksViewModelFactory;

public final class PartnerCashbacksViewModelFactoryProvider {
    public static PartnerCashbacksViewModelFactory providePartnerCashbacksViewModelFactory(CashbackModule module, ActionProvider actionSource, AnalyticsListener analyticsListener) {
        // A null module result throws.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePartnerCashbacksViewModelFactory(actionSource, analyticsListener));
    }

}
