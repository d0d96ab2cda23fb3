/*
 * Static helper that has the cashback module build a CategoriesActions from a
 * CashbackCategoryRepository and throws NullPointerException if the module returns null.
 */
package cashback.di2;

import app.cashback.categories.CategoriesActions;

import ru.quasano.money.cashback.di.CashbackModule;
import app.cashback2.CashbackCategoryRepository;

public final class CashbackCategoriesProvider {
    public static CategoriesActions provideChooseMonthCategoriesInteractor(CashbackModule cashbackModule,
        CashbackCategoryRepository categoryRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.provideChooseMonthCategoriesInteractor(categoryRepository));
    }

}
