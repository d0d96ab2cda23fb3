/*
 * Sets ChooseCategoriesFragment's two injected fields, the cashback navigation and the
 * month-categories ViewModel factory, by direct assignment.
 */
package cashback.di;

import ru.quasano.money.cashback.chooseCategories.ChooseMonthCategoriesViewModelFactory;
import ru.quasano.money.cashback.chooseCategories.presentation.ChooseCategoriesFragment;

import app.cashback.web.CashbackNavigation;

public final class ChooseCategoriesFragmentInjector {
  /**
   * The navigation object is stored in the field cashbackIntegration, whose name differs from the
   * parameter's.
   */
  public static void injectCashbackIntegration(ChooseCategoriesFragment fragment,
      CashbackNavigation navigation) {
    fragment.cashbackIntegration = navigation;
  }

  public static void injectFactory(ChooseCategoriesFragment fragment,
      ChooseMonthCategoriesViewModelFactory monthFactory) {
    fragment.factory = monthFactory;
  }
}
