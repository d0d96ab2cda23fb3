/*
 * Static setters that write each dependency straight into a public field of CategoryListFragment.
 * Each method touches one field, so they can run in any order, and a later call replaces the
 * earlier value.
 */
package cashback.categories.injection;

import analytics4.AnalyticsListener;

import app.cashback.web.CashbackNavigation;

import app.cashback2.CashbackCategoryRepository;
import app.cashback2.MonthCategoriesSource;

import ru.quasano.money.cashback.categoryList.view.CategoryListFragment;

/**
 * An injector which injects fragment dependencies.
 */
public final class CategoryListFragmentInjector {

    public static void injectAnalyticsSender(CategoryListFragment fragment, AnalyticsListener navigator) {
        fragment.analyticsSender = navigator;
    }

    public static void injectCashbackIntegration(
            CategoryListFragment fragment, CashbackNavigation viewModelFactory) {
        // The CashbackNavigation argument, named viewModelFactory, ends up in cashbackIntegration.
        fragment.cashbackIntegration = viewModelFactory;
    }

    public static void injectCategoriesRepository(
            CategoryListFragment fragment, CashbackCategoryRepository repository) {
        fragment.categoriesRepository = repository;
    }

    public static void injectCashbackConfig(
            CategoryListFragment fragment, MonthCategoriesSource resourceProvider) {
        // No null check is made, so a null argument is stored as is.
        fragment.cashbackConfig = resourceProvider;
    }
}
