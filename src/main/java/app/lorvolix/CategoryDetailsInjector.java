package app.lorvolix;

import androidx.lifecycle.ViewModelProvider;

import app.datetime.format.MoneyFormatter;

import repository.BudgetRepository;

import operations.OperationDetailsNavigator;
import operations.OperationIconProvider;

import ru.quasano.money.pfm.categoryDetails.view.CategoryDetailsFragment;

/**
 * Static setters that assign each dependency straight into a field of the fragment. The method
 * names do not match the field they set; for example injectPresenter sets currencyFormatter.
 */
public final class CategoryDetailsInjector {
    public static void injectPresenter(CategoryDetailsFragment fragment, MoneyFormatter value) {
        fragment.currencyFormatter = value;
    }

    public static void injectStore(CategoryDetailsFragment fragment, OperationDetailsNavigator value) {
        fragment.operationDetailsHelper = value;
    }

    public static void injectRouter(CategoryDetailsFragment fragment, OperationIconProvider value) {
        fragment.operationHelper = value;
    }

    public static void injectErrorHandler(CategoryDetailsFragment fragment, BudgetRepository value) {
        fragment.budgetRepository = value;
    }

    public static void injectViewModelFactory(CategoryDetailsFragment fragment, ViewModelProvider.Factory value) {
        fragment.viewModelFactory = value;
    }
}
