/*
 * Static helper that has the cashback module build the ChooseMonthCategoriesViewModelFactory from
 * a CategoriesActions and an AnalyticsListener, passed in that order; a null module result becomes
 * a NullPointerException.
 */
package cashback.di2;

import analytics4.AnalyticsListener;
import app.cashback.categories.CategoriesActions;

import ru.quasano.money.cashback.chooseCategories.ChooseMonthCategoriesViewModelFactory;
import ru.quasano.money.cashback.di.CashbackModule;

public final class ChooseMonthCategoriesViewModelFactoryProvider {
    public static ChooseMonthCategoriesViewModelFactory provideChooseMonthCategoriesViewModelFactory(CashbackModule cashbackModule,
        CategoriesActions interactor, AnalyticsListener analyticsListener) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                cashbackModule.provideChooseMonthCategoriesViewModelFactory(interactor, analyticsListener));
    }

}
