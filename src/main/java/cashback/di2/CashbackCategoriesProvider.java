package cashback.di2;

import app.cashback.categories.CategoriesActions;

import ru.quasano.money.cashback.di.CashbackModule;
import app.cashback2.CashbackCategoryRepository;

/**
 * Exposes only a static factory turning the category repository into category actions.
 */
public final class CashbackCategoriesProvider implements e5.c_2<CategoriesActions> {
    public static CategoriesActions provideCashbackCategories(CashbackModule cashbackModule,
        CashbackCategoryRepository categoryRepository) {
        return e5.f_2.f(cashbackModule.provideChooseMonthCategoriesInteractor(categoryRepository));
    }

}
