package app.network;

import analytics4.AnalyticsListener;
import app.spending.viewmodel.SpendingViewModelFactory;
import e5.c_2;
import e5.f_2;
import pfm.repository.BudgetRepository;
import pfm.repository.FilterRepository;
import ru.quasano.money.pfm.di.CommonPfmModule;

/**
 * Holds no providers; only the static method builds the view model factory from a store, a gateway
 * and an analytics listener.
 */
public final class PfmCombinedFactory implements c_2<SpendingViewModelFactory> {

    public static SpendingViewModelFactory provideCombined(
            CommonPfmModule pfmModule,
            FilterRepository store,
            BudgetRepository gateway,
            AnalyticsListener analytics
    ) {
        // The module's result is passed through f_2.f before it is returned.
        return f_2.f(pfmModule.provideCombined(store, gateway, analytics));
    }
}
