/*
 * Static helper that has the cashback module build the LoyaltyCategoriesLauncherViewModelFactory
 * from a CategoryActionSource and an AnalyticsListener, passed in that order; there is no provider
 * instance, so callers supply both values, and a null result throws.
 */
package cashback.di2;

import analytics4.AnalyticsListener;
import app.categories.source.CategoryActionSource;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.quasano.money.cashback.launcher.categories.LoyaltyCategoriesLauncherViewModelFactory;

public final class LoyaltyCategoriesLauncherViewModelFactoryProvider {
    public static LoyaltyCategoriesLauncherViewModelFactory provideLoyaltyCategoriesLauncherViewModelFactory(CashbackModule cashbackModule,
        CategoryActionSource interactor, AnalyticsListener analyticsListener) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                cashbackModule.provideLoyaltyCategoriesLauncherViewModelFactory(interactor, analyticsListener));
    }

}
