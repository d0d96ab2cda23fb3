package cashback.di2;

import analytics4.AnalyticsListener;
import app.cashback.categories.CategoriesActions;

import ru.quasano.money.cashback.chooseCategories.ChooseMonthCategoriesViewModelFactory;
import ru.quasano.money.cashback.di.CashbackModule;

/**
 * Exposes only a static factory; the view model factory needs category actions and an analytics
 * listener.
 */
public final class ChooseMonthCategoriesViewModelFactoryProvider implements e5.c_2<ChooseMonthCategoriesViewModelFactory> {
    public static ChooseMonthCategoriesViewModelFactory provideChooseMonthCategoriesViewModelFactory(CashbackModule cashbackModule,
        CategoriesActions interactor, AnalyticsListener analyticsListener) {
        return e5.f_2.f(
                cashbackModule.provideChooseMonthCategoriesViewModelFactory(interactor, analyticsListener));
    }

}
