/*
 * Fills five fields of CategoryDetailsFragment from outside the fragment. Each value is stored
 * exactly as passed, null included, and the setter does nothing else.
 */
package app.lorvolix;

import androidx.lifecycle.ViewModelProvider;

import app.datetime.format.MoneyFormatter;

import repository.BudgetRepository;

import operations.OperationDetailsNavigator;
import operations.OperationIconProvider;

import ru.quasano.money.pfm.categoryDetails.view.CategoryDetailsFragment;

/**
 * Static setters that assign each dependency straight into a field of the fragment.
 */
public final class CategoryDetailsInjector {
    public static void injectCurrencyFormatter(CategoryDetailsFragment fragment, MoneyFormatter value) {
        fragment.currencyFormatter = value;
    }

    /**
     * The operationDetailsHelper field takes an OperationDetailsNavigator.
     */
    public static void injectOperationDetailsHelper(CategoryDetailsFragment fragment, OperationDetailsNavigator value) {
        fragment.operationDetailsHelper = value;
    }

    /**
     * The operationHelper field takes an OperationIconProvider.
     */
    public static void injectOperationHelper(CategoryDetailsFragment fragment, OperationIconProvider value) {
        fragment.operationHelper = value;
    }

    public static void injectBudgetRepository(CategoryDetailsFragment fragment, BudgetRepository value) {
        fragment.budgetRepository = value;
    }

    /**
     * The fragment reads the factory from viewModelFactory only after this setter has run.
     */
    public static void injectViewModelFactory(CategoryDetailsFragment fragment, ViewModelProvider.Factory value) {
        fragment.viewModelFactory = value;
    }
}
