/*
 * Two static setters that place a cashback navigation object and a view-model factory into a
 * PartnerCashbacksFragment's fields. They do no validation and can be called in either order.
 */
package app.cashback.injectors;

import app.cashback.web.CashbackNavigation;

import ru.quasano.money.cashback.partnerCashbacks.impl.PartnerCashbacksViewModelFactory;
import ru.quasano.money.cashback.partnerCashbacks.presentation.PartnerCashbacksFragment;

public final class PartnerCashbacksFragmentInjector {

    public static void setRouter(PartnerCashbacksFragment fragment,
            CashbackNavigation cashbackIntegration) {
        fragment.cashbackIntegration = cashbackIntegration;
    }

    public static void setViewModelFactory(PartnerCashbacksFragment fragment,
            PartnerCashbacksViewModelFactory factory) {
        fragment.factory = factory;
    }
}
