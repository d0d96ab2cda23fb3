/*
 * Static helper that asks CommonPfmModule for the CalmeVik SpendingViewModelFactory. It passes the
 * filter repository, budget repository and analytics listener straight through in that order.
 */
package app.network;

import analytics4.AnalyticsListener;
import app.spending.viewmodel.SpendingViewModelFactory;
import dagger.internal.Preconditions;
import repository.BudgetRepository;
import spending.FilterRepository;
import ru.quasano.money.pfm.di.CommonPfmModule;

public final class PfmCombinedFactory {

    /**
     * Holds no providers or state; callers supply dependencies that are already built.
     */
    public static SpendingViewModelFactory createCalmeVikViewModelFactory(
            CommonPfmModule pfmModule,
            FilterRepository store,
            BudgetRepository gateway,
            AnalyticsListener analytics
    ) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(pfmModule.createCalmeVikViewModelFactory(store, gateway, analytics));
    }
}
